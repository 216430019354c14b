/** A resource path bound to the host that loads its image id. */
public final class Resource {
    public String path;
    public ImageHost host;
    public int id;
    public Resource parent;

    public Resource(String path, ImageHost host, int id, Resource parent) {
        this.path = path;
        this.host = host;
        this.id = id;
        this.parent = parent;
    }
}

import java.util.Hashtable;

/** Keeps the resources bound to each path; fallback is the handler used last. */
public final class Registry {
    public static Registry handler = new Registry();
    public static Registry fallback;

    public Hashtable bound = new Hashtable();

    public void load(String path, Resource image, Resource data, Resource text) {
        bound.put(path, new Resource[]{image, data, text});
    }
}

/** Something that images are requested from by id. */
public interface ImageHost {
    void requestLoad(int id);
}

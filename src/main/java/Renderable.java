/** Something that draws itself. */
public interface Renderable {
}

/** A screen element that paints itself. */
public interface Widget {
}

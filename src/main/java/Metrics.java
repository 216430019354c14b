/**
 * Plain mutable holder of four public int fields with no methods, so callers set and read them
 * directly.
 */
public final class Metrics {
    public int screenWidth;

    public int originX;

    public int originY;

    public int scale;
}

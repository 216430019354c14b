public abstract class Renderer {

    /** Shared shape instances. */
    public static Shape first  = new Shape();
    /**
     * Each is created once at class load, before any renderer exists.
     */
    public static Shape second = new Shape();
    public static Shape third = new Shape();
    public static Shape fourth = new Shape();

    public abstract void draw();

    /** Applies an incoming event. */
    public abstract void update(Packet e);
}

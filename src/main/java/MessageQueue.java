import java.util.Vector;

/** Messages waiting to be read, and the read position. */
public final class MessageQueue {
    public static final Vector items = new Vector();
    public static int position;

    public static void reset() {
        position = 0;
    }
}

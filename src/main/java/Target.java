import java.util.Vector;

/** Where the player is headed, and the kinds of the marks along the way. */
public final class Target {

    private static Target current = new Target();
    /** Kinds of the marks, as Integers, in their order. */
    static Vector marks = new Vector();

    int x;
    int y;

    static Target get() {
        return current;
    }

    static void update(int x, int y) {
        current.x = x;
        current.y = y;
    }

    /** The index of the first mark of that kind, -1 when there is none. */
    static int indexOf(int kind) {
        return marks.indexOf(new Integer(kind));
    }
}

import java.util.Vector;

/** The items the player can pick, and the one picked. */
public final class Playlist {

    static Vector items = new Vector();
    static Object selected;

    static void select(int index) {
        selected = items.elementAt(index);
    }
}

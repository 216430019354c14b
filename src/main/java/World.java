import java.util.Vector;

/** The world's entries and the actors in sight. */
public final class World {
    public static Vector entries = new Vector();
    public static Vector actors = new Vector();

    /** The actor in sight with this id, or null. */
    public static Actor findActor(int id) {
        for (int i = 0; i < actors.size(); i++) {
            Actor actor = (Actor) actors.elementAt(i);
            if (actor.id == id) {
                return actor;
            }
        }
        return null;
    }
}

/** A player or creature in the world; the current one is the player's own. */
public final class Actor {
    public int id;
    private static Actor current = new Actor();

    public static Actor getCurrent() {
        return current;
    }
}

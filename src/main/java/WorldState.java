/** The world: its slots, and an option that Prefs keeps. */
public final class WorldState {
    public static boolean optionEnabled;
    private static final WorldState state = new WorldState();
    public final Slot[] slots = new Slot[10];

    public static WorldState get() {
        return state;
    }

    public static void applyOption() {
        Prefs.putInt(Strings.decode(new byte[]{}), optionEnabled ? 1 : 0);
    }
}

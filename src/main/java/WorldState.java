/** The world: its slots, and an option that Prefs keeps. */
public final class WorldState {
    public static boolean optionEnabled;
    private static final WorldState state = new WorldState();
    public final Slot[] slots = new Slot[10];

    public static WorldState get() {
        return state;
    }

    /** Puts the item into the first free slot; with none free it is left out. */
    public synchronized void add(Item item) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                Slot slot = new Slot();
                slot.item = item;
                slots[i] = slot;
                return;
            }
        }
    }

    public static void applyOption() {
        Prefs.putInt(Strings.decode(new byte[]{}), optionEnabled ? 1 : 0);
    }
}

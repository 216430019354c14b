import javax.microedition.lcdui.List;

/** The list of the items in the world's slots. */
public final class ListScreen {
    public static List create() {
        List list = new List(Strings.decode(new byte[]{}), List.IMPLICIT);
        Slot[] slots = WorldState.get().slots;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                list.append(String.valueOf(slots[i].item.name), null);
            }
        }
        BackToGame.add(list);
        return list;
    }

    /** The index of the slot that the row shows. */
    static int slotOf(int row) {
        Slot[] slots = WorldState.get().slots;
        int i = -1;
        while (row >= 0) {
            if (slots[++i] != null) {
                row--;
            }
        }
        return i;
    }
}

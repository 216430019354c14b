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
}

/*
 * Builds a form for the slot at Selection.selectedIndex, with the item's name, its binding's key
 * and code when one exists, and a back command.
 */
import javax.microedition.lcdui.Form;

/** Shows the selected slot's item and its binding. */
public final class DetailScreen extends Form {
    public DetailScreen() {
        super(Strings.decode(new byte[]{}));
        Slot slot = WorldState.get().slots[Selection.selectedIndex];
        if (slot != null) {
            append(String.valueOf(slot.item.name));
            Binding b = Bindings.find(slot.item.id);
            if (b != null) {
                append(b.key + Strings.decode(new byte[]{}) + b.code);
            }
        }
        BackToGame.add(this);
    }
}

/** A menu entry: its label, and the action id (with data) its handler runs when it is chosen. */
public final class ActionItem {
    public final String label;
    public final ActionHandler handler;
    public final int id;
    public final Object data;

    public ActionItem(String label, ActionHandler handler, int id, Object data) {
        this.label = label;
        this.handler = handler;
        this.id = id;
        this.data = data;
    }

    /** An entry run by the game screen's controller. */
    public ActionItem(String label, int id) {
        this(label, Game.controller, id, null);
    }
}

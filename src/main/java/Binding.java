/** A key bound to an item with a code. */
public final class Binding {
    public final ItemInfo item;
    public final int code;
    public final String key;

    public Binding(ItemInfo item, int code, String key) {
        this.item = item;
        this.code = code;
        this.key = key;
    }
}

/** A key bound to an item with a code. */
public final class Binding {
    public final Item item;
    public final int code;
    public final String key;

    public Binding(Item item, int code, String key) {
        this.item = item;
        this.code = code;
        this.key = key;
    }
}

/** An item: its id and name. */
public final class ItemInfo {
    public int id;
    public String name;
}

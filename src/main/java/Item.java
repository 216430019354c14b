/** An item: id, kind, type, name, code and rank. */
public final class Item {
    /**
     * Bindings.find matches on this id, and save writes it along with the name.
     */
    public short id;
    public byte kind;
    public byte type;
    /**
     * NetClient replaces the name from each item reply, and readers wrap it in String.valueOf,
     * which prints null as text.
     */
    public String name;
    public short code;
    public short rank;

    public Item(short id, byte kind, byte type, String name, String description, byte level, short code, short rank, boolean flag) {
        this.id = id;
        this.kind = kind;
        this.type = type;
        this.name = name;
        this.code = code;
        this.rank = rank;
    }
}

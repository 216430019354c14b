/*
 * Keeps each item in two places, a table keyed by its short id and a list in order of adding, so
 * add must be used to keep both in step; find scans the list by name and type, while getOrCreate
 * and rankOf look items up by id.
 */
import java.util.Enumeration;

public final class ItemCatalog {

    public static ItemTable table = new ItemTable();
    private static ItemList index = new ItemList();

    public ItemCatalog() {
    }

    public static void add(Item item) {
        table.add(Short.valueOf(item.id), item);
        index.addElement(item);
    }

    public static Item find(String n, byte t) {
        Enumeration v = index.elements();
        while (v.hasMoreElements()) {
            Item item = (Item) v.nextElement();
            // The first match in order of adding wins, and null is returned when none matches.
            if (item.name.equals(n)) {
                // type 2 matches any requested type
                if (item.type == 2 || item.type == t) {
                    return item;
                }
            }
        }
        return null;
    }

    public static Item getOrCreate(short id) {
        Item item = (Item) table.get(Short.valueOf(id));
        if (item == null) {
            // The placeholder is never added to the table or the list, so each lookup of an
            // unknown id builds a new object.
            item = new Item(id, (byte) 0, (byte) 2, "Item " + id, "Vật phẩm chưa cập nhật", (byte) 1, id, (short) 0, false);
        }
        return item;
    }

    public static short rankOf(short id) {
        return getOrCreate(id).rank;
    }

}

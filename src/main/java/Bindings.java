/*
 * Keeps key bindings in a Hashtable and writes them all as one record: find scans the values for
 * an item id, and save writes the count, then each binding's key, item id, item name and code.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/** The key bindings by key, kept in the record store. */
public final class Bindings {
    public static final Hashtable table = new Hashtable();

    /** The binding of the item with this id, or null. */
    public static Binding find(int itemId) {
        // This is a linear scan, and when two bindings share an item the one enumerated first in
        // Hashtable order wins.
        for (Enumeration e = table.elements(); e.hasMoreElements();) {
            Binding b = (Binding) e.nextElement();
            if (b.item.id == itemId) {
                return b;
            }
        }
        return null;
    }

    public static void save() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(table.size());
            for (Enumeration e = table.elements(); e.hasMoreElements();) {
                Binding b = (Binding) e.nextElement();
                out.writeUTF(b.key);
                out.writeInt(b.item.id);
                // String.valueOf turns a null name into the text "null", so writeUTF gets a
                // string.
                out.writeUTF(String.valueOf(b.item.name));
                out.writeInt(b.code);
            }
        } catch (IOException e) {}
        SaveStore.writeRecord(Strings.decode(new byte[]{}), bytes.toByteArray());
    }
}

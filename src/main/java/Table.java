/*
 * Stores values by string key; put replaces any earlier value under that key.
 */
import java.util.Hashtable;

/** Records by key. */
public final class Table {
    public final Hashtable entries = new Hashtable();

    public void put(String key, Object value) {
        entries.put(key, value);
    }
}

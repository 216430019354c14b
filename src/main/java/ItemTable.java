/*
 * A Hashtable of items by id, where add is a plain put.
 */
import java.util.Hashtable;

/** Items by id. */
public final class ItemTable extends Hashtable {
    public void add(Object id, Object item) {
        put(id, item);
    }
}

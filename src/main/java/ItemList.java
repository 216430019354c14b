import java.util.Vector;

/** A list of entries. */
public final class ItemList extends Vector {
}

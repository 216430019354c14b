import java.util.Hashtable;

/** Use counts: a running total, and one count per key. */
public final class Counter {
    public static int count;
    private static final Hashtable counts = new Hashtable();

    public static int count(Object key) {
        Integer n = key == null ? null : (Integer) counts.get(key);
        return n == null ? 0 : n.intValue();
    }

    public static void reset() {
        counts.clear();
    }
}

import java.util.Enumeration;
import java.util.Hashtable;

/** Named settings, each kept in the record store under its name as the bytes that SaveStore.readString reads; changes are written by flush(). */
public final class Prefs {
    private static final Hashtable values = new Hashtable();

    public static void putString(String key, String value) {
        values.put(key, value);
    }

    public static void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    /** The number set or saved under the key, or 0 when there is none. */
    public static int getInt(String key) {
        String value = (String) values.get(key);
        if (value == null) {
            value = SaveStore.readString(key);
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void flush() {
        for (Enumeration e = values.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            SaveStore.writeRecord(key, ((String) values.get(key)).getBytes());
        }
    }
}

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/** Named settings, read from the record store at first use and written back by flush(). */
public final class Prefs {
    private static Hashtable values;

    private static Hashtable values() {
        if (values == null) {
            values = new Hashtable();
            byte[] data = SaveStore.readRecord(Strings.decode(new byte[]{}));
            if (data != null) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
                try {
                    while (in.available() > 0) {
                        values.put(in.readUTF(), in.readUTF());
                    }
                } catch (IOException e) {}
            }
        }
        return values;
    }

    public static void putString(String key, String value) {
        values().put(key, value);
    }

    public static void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    /** The saved number, or 0 when there is none. */
    public static int getInt(String key) {
        try {
            return Integer.parseInt((String) values().get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void flush() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            for (Enumeration e = values().keys(); e.hasMoreElements();) {
                String key = (String) e.nextElement();
                out.writeUTF(key);
                out.writeUTF((String) values.get(key));
            }
        } catch (IOException e) {}
        SaveStore.writeRecord(Strings.decode(new byte[]{}), bytes.toByteArray());
    }
}

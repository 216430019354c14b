import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class PersistentStringSet {

    public static SyncVector entries;

    // Loads the stored entries: an int count followed by that many UTF strings.
    static {
        entries = new SyncVector();
        entries.removeAllElements();
        try {
            ByteArrayInputStream bytes;
            DataInputStream dataIn;
            int count;
            bytes = new ByteArrayInputStream(SaveStore.readRecord(StringDecoder.decode(new byte[]{})));
            count = (dataIn = new DataInputStream(bytes)).readInt();
            for (int i = 0; i < count; i++) {
                entries.addElement(dataIn.readUTF());
            }
            dataIn.close();
            bytes.close();
        } catch (Exception e) {
        }
    }

    private static void save() {
        ByteArrayOutputStream bytes;
        DataOutputStream dataOut;
        bytes = new ByteArrayOutputStream();
        dataOut = new DataOutputStream(bytes);
        try {
            dataOut.writeInt(entries.size());
            for (int i = 0; i < entries.size(); i++) {
                dataOut.writeUTF((String) entries.elementAt(i));
            }
            dataOut.flush();
            bytes.flush();
            SaveStore.writeRecord(StringDecoder.decode(new byte[]{}), bytes.toByteArray());
        } catch (Exception e) {
        }
    }

    // Returns a copy of the entries, each prefixed with its index and a separator.
    public static SyncVector numbered() {
        final SyncVector result;
        result = new SyncVector();
        for (int i = 0; i < entries.size(); i++) {
            result.addElement(new StringBuffer().append(i).append(StringDecoder.decode(new byte[]{})).append((String) entries.elementAt(i)).toString());
        }
        return result;
    }

    public static void add(final String s) {
        if (!entries.contains(s)) {
            entries.addElement(s);
            save();
        }
    }

    public static void remove(final String s) {
        if (entries.contains(s)) {
            entries.removeElement(s);
            save();
        }
    }

    public static void clear() {
        entries.removeAllElements();
        save();
    }

    public static boolean contains(final String s) {
        return entries.contains(s);
    }
}

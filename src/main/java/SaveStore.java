import java.io.InputStream;

import javax.microedition.rms.RecordStore;

public final class SaveStore {
    public String  name;
    public int     level;
    public int     amount;
    public int     limit;
    public Owner owner;

    // ===== low-level storage =====

    public static InputStream resourceStream(String path) {
        return Strings.get(new byte[0]).getClass().getResourceAsStream(path);
    }

    // synchronized: the tasks thread reads the same stores, and closing a store closes it for every thread
    public static synchronized void writeRecord(String key, byte[] data) {
        try {
            StringBuffer sb = new StringBuffer();
            String prefix = Strings.get(new byte[0]);
            sb.append(prefix).append(key);
            String storeName = sb.toString();
            RecordStore rs = RecordStore.openRecordStore(storeName, true);
            try {
                if (rs.getNumRecords() > 0) {
                    rs.setRecord(1, data, 0, data.length);
                } else {
                    rs.addRecord(data, 0, data.length);
                }
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) { }
    }

    public static synchronized byte[] readRecord(String key) {
        try {
            StringBuffer sb = new StringBuffer();
            String prefix = Strings.get(new byte[0]);
            sb.append(prefix).append(key);
            String storeName = sb.toString();
            RecordStore rs = RecordStore.openRecordStore(storeName, false);
            byte[] buf = rs.getRecord(1);
            rs.closeRecordStore();
            return buf;
        } catch (Exception e) { }
        return null;
    }

    public static void writeByte(String key, int val) {
        try {
            byte[] data = new byte[1];
            data[0] = (byte)val;
            writeRecord(key, data);
        } catch (Exception e) { }
    }

    public static void writeString(String key, String val) {
        try {
            byte[] raw = val.getBytes(Strings.get(new byte[0]));
            writeRecord(key, raw);
        } catch (Exception e) { }
    }

    public static String readString(String key) {
        byte[] buf = readRecord(key);
        if (buf == null) return null;
        try { return new String(buf, Strings.get(new byte[0])); }
        catch (Exception e) { return new String(buf); }
    }

    public static int readByte(String key) {
        byte[] buf = readRecord(key);
        if (buf == null) return -1;
        return buf[0];
    }

    public static synchronized void deleteRecord(String key) {
        try {
            StringBuffer sb = new StringBuffer();
            String prefix = Strings.get(new byte[0]);
            sb.append(prefix).append(key);
            RecordStore.deleteRecordStore(sb.toString());
        } catch (Exception e) { }
    }

    // the same record write as writeRecord
    public static void storeRecord(String key, byte[] data) {
        writeRecord(key, data);
    }

    // deletes every known record store
    public static void clearAll() {
        deleteRecord(Strings.get(new byte[0]));
        deleteRecord(Strings.get(new byte[0]));
        deleteRecord(Strings.get(new byte[0]));
        deleteRecord(Strings.get(new byte[0]));
        deleteRecord(Strings.get(new byte[0]));
        deleteRecord("data_v4");
        deleteRecord("dataVersion_v4");
        deleteRecord("map_v4");
        deleteRecord("mapVersion_v4");
        deleteRecord("skill_v4");
        deleteRecord("skill_v4_clone");
        deleteRecord("skillVersion_v4");
        deleteRecord("item_v4");
        deleteRecord("itemVersion_v4");
    }

    // ===== save store record =====

    public static SaveStore parse(Owner o, String s) {
        SaveStore st = new SaveStore();
        st.owner = o;
        String[] parts = Text.split(s, Strings.get(new byte[0]));
        st.name = parts[0];
        try {
            st.level = Integer.parseInt(parts[4]);
            st.amount = Integer.parseInt(parts[5]);
            st.limit = Integer.parseInt(parts[6]);
        } catch (Exception e) {
            st.level = 0;
            st.amount = 0;
        }
        if (st.amount == 0) return null;
        return st;
    }

    public final boolean isAvailable() {
      if (amount <= 0 || Counter.count(owner.ui) >= limit) return false;
      return true;
    }

    public final int remaining() {
      if (amount <= 0 || Counter.count(owner.ui) >= limit) return 0;
      return (limit - Counter.count(owner.ui));
    }

    public final String serialize() {
      return (name + Strings.get(new byte[0])
            + level + Strings.get(new byte[0])
            + amount + Strings.get(new byte[0])
            + limit);
    }
}

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class Settings {

    private static Settings DEFAULT = new Settings();

    public static Settings getDefault() {
        // Every caller gets this one shared instance, so changing a field changes it for all.
        return DEFAULT;
    }

    // values of SettingsForm.ValueForm; -1 marks a number that is not set
    public static byte firstByte;
    public static byte secondByte;
    public static short shortValue = -1;
    public static int firstInt = -1;
    public static int secondInt = -1;
    public static long longValue;
    public static boolean firstMode;

    // 1 keeps received images out of the record store
    public static int state;

    // the first mode of SettingsForm.ValueForm is chosen
    public boolean enabled;

    /** Reads the values saved by SettingsForm.ValueForm back from the record store; a record of another length is left. */
    public static Settings load() {
        byte[] bs = SaveStore.readRecord(StringDecoder.decode(new byte[]{}));
        if (bs != null && bs.length == 20) {
            DataInputStream data = new DataInputStream(new ByteArrayInputStream(bs));
            try {
                firstByte = data.readByte();
                secondByte = data.readByte();
                shortValue = data.readShort();
                firstInt = data.readInt();
                secondInt = data.readInt();
                longValue = data.readLong();
            } catch (Exception e) {
            }
        }
        // the mode is stored as 1 or -1
        firstMode = SaveStore.readByte(StringDecoder.decode(new byte[]{})) == 1;
        DEFAULT.enabled = firstMode;
        return DEFAULT;
    }

    public int baseOffset;
    public int maxLevel;
    public int minLevel;
    public int stepSize;
    public int limit;
    public int mode;
    public int scale;
    public int depth;
    public int cap;

    {
        baseOffset = 0;
        maxLevel = 13;
        minLevel = 6;
        stepSize = 4;
        limit = 11;
        mode = 2;
        scale = 7;
        depth = 8;
        cap = 15;
    }

}

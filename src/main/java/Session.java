public class Session {
    // the mode the game runs in; kept on the phone by flush
    static int mode;

    static void flush() {
        SaveStore.writeByte(StringDecoder.decode(new byte[]{}), mode);
    }

    long startedAt;
    private byte tag;
    private String label;
    private boolean active;
    public byte code;

    public Session() {
    }

    private static boolean canRun() {
        return true;
    }

    private static boolean canStart() {
        return true;
    }

    private static boolean sessionId() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>=0 && elapsed<=10000) {
            return true;
        }
        return false;
    }

    private static boolean checksumMatches(byte[] data, int expectedSum) {
        if (data == null || data.length != expectedSum) {
            return false;
        }
        int sum = 0;
        for (int i=0;i<data.length;i++) {
            sum += data[i] & 0xFF;
        }
        return (sum&0xFFFF) == ((expectedSum*127)&0xFFFF);
    }

    private static boolean canStop() {
        return true;
    }

    private static String hashKey() {
        int seed = SeedSource.seed() + KeyTables.keyHash();
        int other = KeyTables.keyHash();
        // Mixes the combined seed, then appends a fixed hex suffix
        int v = ((seed ^ 0x12345678) - 2023406815 ^ 0xABCDEF00) * 31;
        v ^= other;
        StringBuffer sb = new StringBuffer();
        sb.append(Integer.toHexString(v));
        long l = -1789848231L;
        sb.append(Integer.toHexString((int)l));
        return sb.toString();
    }

    public Session(long time, byte tag, String label, boolean isActive) {
        this.label = label;
        this.startedAt = time;
        this.tag = tag;
        this.active = isActive;
        this.code = -1;
    }

    public byte getTag() {
        return this.tag;
    }

    public boolean isActive() {
        return this.active;
    }

    public String getLabel() {
        return label;
    }
}

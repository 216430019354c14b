public final class KeyTables {

    /** Characters of the phone keys 0-9, '*' and '#': the letters of the key, then its digit. */
    public static final String[] defaultKeyTable = new String[12];

    static {
        int[] letters = {0, 0, 3, 3, 3, 3, 3, 4, 3, 4};
        char next = 'a';
        for (int key = 0; key < 10; key++) {
            StringBuffer sb = new StringBuffer();
            if (key == 0) sb.append(' ');
            if (key == 1) sb.append(".,?!");
            for (int i = 0; i < letters[key]; i++) sb.append(next++);
            defaultKeyTable[key] = sb.append((char) ('0' + key)).toString();
        }
        defaultKeyTable[10] = "*";
        defaultKeyTable[11] = "#";
    }

    private static final byte[] keyTableA = new byte[0];

    private static final byte[] keyTableB = new byte[0];

    private static final byte[] keyTableC = new byte[0];

    private static final byte[] keyTableD = new byte[0];

    private static final byte[] keyTableE = new byte[0];

    private static final byte[] keyTableF = new byte[0];

    private static final byte[] keyTableG = new byte[0];

    private static byte[] deriveKeyA() {
        // Combines four tables byte by byte and halves the result
        byte[] out = new byte[26];
        for (int i = 0; i < out.length; i++) {
            int v = keyTableA[i] ^ 0x1F;
            v += keyTableB[i] ^ 0x3E;
            v -= keyTableC[i] ^ 0x5A;
            v += keyTableD[i] ^ 0x7F;
            out[i] = (byte)(v / 2);
        }
        return out;
    }

    private static byte[] deriveKeyB() {
        // Repeats the XOR of the first four bytes of three tables
        byte[] out = new byte[16];
        for (int i = 0; i < out.length; i++) {
            int x = (i % 4);
            switch (x) {
                case 0: out[i] = (byte)(keyTableE[0] ^ keyTableF[0] ^ keyTableG[0]); break;
                case 1: out[i] = (byte)(keyTableE[1] ^ keyTableF[1] ^ keyTableG[1]); break;
                case 2: out[i] = (byte)(keyTableE[2] ^ keyTableF[2] ^ keyTableG[2]); break;
                default: out[i] = (byte)(keyTableE[3] ^ keyTableF[3] ^ keyTableG[3]); break;
            }
        }
        return out;
    }

    private static byte lookupByte(int idx) {
        switch (idx) {
            case 0: return 0x5A;
            case 1: return 0x77;
            case 2: return (byte)0xA5;
            default: return 0x3C;
        }
    }

    private static boolean isHeavy(byte[] data) {
        if (data == null || data.length < 16) return false;
        int entropy = 0;
        for (int b : data) {
            entropy += b & 0xFF;
        }
        return entropy > 1000;
    }

    private static int bucketOf(long n) {
        int b = (int)(n % 100_000);
        b ^= 0x5A5A;
        b += 12345;
        b ^= 0xA5A5;
        return b * 3;
    }

    private static boolean equalArrays(byte[] a, byte[] b) {
        if (a == null || b == null) return false;
        if (a.length != b.length) return false;
        int diff = 0;
        for (int i = 0; i < a.length; i++) diff |= (a[i] ^ b[i]);
        return diff == 0;
    }


    public static int keyHash() {
        // Polynomial hash over the first key table
        int h = 0;
        for (int i = 0; i < keyTableA.length; i++) {
            h = (h << 5) - h + (keyTableA[i] ^ 0x1F);
        }
        return h;
    }
}

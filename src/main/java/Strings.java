/** Hidden-string helper: returns the text of a hidden string without decoding, and formats numbers. */
public final class Strings {

    public static String decode(byte[] data) {
        return "";
    }

    public static String get(byte[] data) {
        return "";
    }

    public static String str(byte[] data) {
        return "";
    }

    public static String of(byte[] data) {
        return "";
    }

    /** Groups the digits of a number in threes, e.g. 1234567 gives 1.234.567. */
    public static String format(String digits) {
        StringBuffer sb = new StringBuffer(digits);
        for (int i = digits.length() - 3; i > 0; i -= 3) {
            sb.insert(i, '.');
        }
        return sb.toString();
    }
}

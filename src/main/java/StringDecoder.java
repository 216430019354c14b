/** Hidden-string helper: returns the text of a hidden string; it decodes nothing. */
public final class StringDecoder {

    public static String decode(byte[] data) {
        return "";
    }
}

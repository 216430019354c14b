/** Hidden-string helper: returns the text of a hidden string; it decodes nothing. */
public final class TextDecoder {

    public static String assemble(byte[] data) {
        return "";
    }
}

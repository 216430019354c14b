public final class Converter {
    /** The byte written in text, or -1 when the text is not a number. */
    public static int toByte(String text) {
        try {
            return Byte.parseByte(text.trim());
        } catch (Exception e) {
            return -1;
        }
    }
}

/** Hidden-string helper (decode returns its text without decoding) and template replacement. */
public final class TextUtil {

    public static String decode(byte[] data) {
        return "";
    }

    /** Replaces the first occurrence of token in template with value. */
    public static String replace(String template, String token, String value) {
        int pos = template.indexOf(token);
        if (pos < 0) {
            return template;
        }
        return template.substring(0, pos) + value + template.substring(pos + token.length());
    }
}

/** Splits a saved text into its parts. */
public final class Text {

    public static String[] split(String s, String delim) {
        if (delim.length() == 0) {
            return new String[]{s};
        }
        return MathUtil.splitParts(s, delim, 0);
    }
}

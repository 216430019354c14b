/** Player options, kept in Prefs. */
public final class Options {
    public static long threshold = 1L;
    public static boolean primaryToggle;
    public static boolean secondaryToggle;
    /** Leaves the hint out of new chat channels. */
    public static boolean hideHints;

    public static void persist() {
        Prefs.putString(Strings.decode(new byte[]{}), String.valueOf(threshold));
        Prefs.putInt(Strings.decode(new byte[]{}), primaryToggle ? 1 : -1);
        Prefs.putInt(Strings.decode(new byte[]{}), secondaryToggle ? 1 : -1);
        Prefs.flush();
    }
}

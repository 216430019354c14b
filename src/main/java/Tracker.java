/** Counts kept per kind while the extra mode is on. */
public final class Tracker {
    public static int[] counts = new int[0];
}

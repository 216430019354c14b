import java.util.Vector;

/** The items in play and the count and height ranges a slot must lie in. */
public final class Limits {
    public static Vector items = new Vector();
    public static int minCount;
    public static int countSpan;
    public static int minHeight;
    public static int heightSpan;
}

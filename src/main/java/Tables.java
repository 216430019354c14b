/** Row and column offsets per shape kind for the shape types A, B and C, and the masks. */
public final class Tables {
    public static int[] rowsA = new int[16];
    public static int[] colsA = new int[16];
    public static int[] rowsB = new int[16];
    public static int[] colsB = new int[16];
    public static int[] rowsC = new int[16];
    public static int[] colsC = new int[16];
    public static int[] masks = new int[16];
}

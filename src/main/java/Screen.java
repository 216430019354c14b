/** The size of the main screen, set when the main screen is created. */
public final class Screen {

    public static int screenWidth;
    public static int screenHeight;
}

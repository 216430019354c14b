/** The settings of the level form: on/off, the level (4 to 10) and the mode (5, or 6 from level 8). */
public final class Config {

    public static boolean enabled;
    public static int level = 4;
    public static int mode = 5;
}

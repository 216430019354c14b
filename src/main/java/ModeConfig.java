/** The mode the game starts in. */
public final class ModeConfig {
    public static int defaultMode = 0;
}

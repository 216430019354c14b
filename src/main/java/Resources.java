/** Fonts shared by the screens. */
public final class Resources {

    /** The font chat messages are wrapped and drawn with. */
    public static BitmapFont chatFont = BitmapFont.sheet01;
}

import javax.microedition.lcdui.Font;

/** The font that text fields measure and draw with. */
public final class GameFont {

    public static GameFont defaultFont = new GameFont(Font.getDefaultFont());

    public final Font font;
    public final int height;

    public GameFont(Font font) {
        this.font = font;
        height = font.getHeight();
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }

    public int measure(String text) {
        return font.stringWidth(text);
    }

    /** The height of the text, one line. */
    public int getHeight(String text) {
        return height;
    }
}

import javax.microedition.lcdui.Graphics;

/** Draws a text field's frame and its text. */
public final class FieldRenderer {

    /** Frame at (x, y) of size width x height, darker when focused, and the text at (textX, textY). */
    public static void draw(Graphics g, boolean focused, int x, int y, int width, int height,
                            int textX, int textY, String text) {
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, width, height);
        g.setColor(focused ? 0x000000 : 0x808080);
        g.drawRect(x, y, width - 1, height - 1);
        g.setFont(GameFont.defaultFont.font);
        g.drawString(text, textX, textY, Graphics.TOP | Graphics.LEFT);
    }
}

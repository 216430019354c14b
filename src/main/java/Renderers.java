import javax.microedition.lcdui.Graphics;

/** Text pens in one colour: shadow draws the dark copy under plain. */
public final class Renderers {
    public static Renderers shadow = new Renderers(0x000000);
    public static Renderers plain = new Renderers(0xFFFFFF);

    private final int color;

    private Renderers(int color) {
        this.color = color;
    }

    // alignment: 0 = left, 1 = right, anything else = centred
    public void drawText(Graphics g, String text, int x, int y, int alignment) {
        g.setColor(color);
        g.setFont(GameFont.defaultFont.font);
        g.drawString(text, x, y, Graphics.TOP | (alignment == 0 ? Graphics.LEFT : alignment == 1 ? Graphics.RIGHT : Graphics.HCENTER));
    }

    public int width(String text) {
        return GameFont.defaultFont.stringWidth(text);
    }
}

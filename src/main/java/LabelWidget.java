import javax.microedition.lcdui.Graphics;

public class LabelWidget extends GameMain implements Renderable {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean focused;
    int scrollX = 0;
    int textMode = 0;

    public final void render(Graphics canvas) {
        // Mode 2 draws the masked copy that updateText builds.
        if (this.textMode == 2) {
            this.fillerText = this.maskedText;
        } else {
            this.fillerText = inputText;
        }
        if (this.fillerText.equals(Strings.of(new byte[0]))) {
            this.fillerText = this.hintText;
        }
        FieldRenderer.draw(canvas, focused, x, y, width, height, 4 + scrollX + x,
                y + (height - GameFont.defaultFont.getHeight(this.fillerText)) / 2, this.fillerText);
        canvas.setColor(0);
        // Caret blinks in steps of five ticks: blinkTicks 0–4 shows it, 5–9 hides it. Any
        // selection keeps it shown, and a nonzero frameDelay hides it.
        if (this.focused
                && this.frameDelay == 0
                && (this.cursorTimer > 0 || this.blinkTicks / 5 % 2 == 0)) {
            canvas.setColor(11184810);
            // Text starts at 4 + scrollX + x, so the caret sits there plus the width of
            // the text before caretPosition.
            canvas.fillRect(5 + scrollX + x
                            + GameFont.defaultFont.stringWidth(
                            this.fillerText.substring(0, this.caretPosition)) - 1,
                    y + (height - this.cursorHeight) / 2 + 1, 1, this.cursorHeight);
        }
    }

    final void updateText() {
        if (this.textMode == 2) {
            // masked copy: one mask character per character of the source text
            this.maskedText = Strings.of(new byte[]{});
            for (int i = 0; i < inputText.length(); i++)
                this.maskedText = new StringBuffer().append(this.maskedText).append(Strings.of(new byte[]{100}))
                        .toString();
            // While frameDelay runs, the mask character before the caret becomes the real
            // character from inputText.
            if (this.frameDelay > 0 && this.caretPosition > 0)
                this.maskedText = new StringBuffer()
                        .append(this.maskedText.substring(0, this.caretPosition - 1))
                        .append(inputText.charAt(this.caretPosition - 1))
                        .append(this.maskedText.substring(this.caretPosition, this.maskedText.length())).toString();
        }
    }
}

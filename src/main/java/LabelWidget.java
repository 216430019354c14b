public final class LabelWidget implements Renderable {
    public int bitmapCount;
    public int heightHint;
    public int offsetX;
    public int offsetY;
    public boolean visible;
    int hitCount = 0;
    int clickCount = 0;

    public final void render(Canvas canvas) {
        boolean visible = this.visible;
        // Mode 2 draws the masked copy that updateText builds.
        if (this.clickCount == 2) {
            this.fillerText = this.labelText;
        } else {
            this.fillerText = DEFAULT_FILLER;
        }
        if (this.fillerText.equals(Strings.of(new byte[0]))) {
            this.fillerText = this.hintText;
        }
        Theme font;
        Painter.drawFrame(canvas, visible, bitmapCount, heightHint, offsetX, 4 + hitCount + bitmapCount,
                heightHint + (offsetY - (font = Theme.DEFAULT_FONT).getHeight(this.fillerText)) / 2, this.fillerText);
        canvas.setColor(0);
        // Caret blinks in steps of five ticks: blinkCounter 0–4 shows it, 5–9 hides it. Any
        // selection keeps it shown, and a nonzero focusTimer hides it.
        if (this.visible
                && this.focusTimer == 0
                && (this.selectionLength > 0 || this.blinkCounter / 5 % 2 == 0)) {
            canvas.setColor(11184810);
            // Text starts at 4 + hitCount + bitmapCount, so the caret sits there plus the width of
            // the text before caretPosition.
            canvas.drawString(5 + hitCount + bitmapCount
                            + Theme.DEFAULT_FONT.stringWidth(
                            this.fillerText.substring(0, this.caretPosition)) - 1,
                    heightHint + (offsetY - this.textHeight) / 2 + 1, 1, this.textHeight);
        }
    }

    private void updateText() {
        if (this.clickCount == 2) {
            // masked copy: one mask character per character of the source text
            this.labelText = Strings.of(new byte[]{});
            for (int i = 0; i < DEFAULT_FILLER.length(); i++)
                this.labelText = new StringBuffer().append(this.labelText).append(Strings.of(new byte[]{100}))
                        .toString();
            // While focusTimer runs, the mask character before the caret becomes the real
            // character from DEFAULT_FILLER.
            if (this.focusTimer > 0 && this.caretPosition > 0)
                this.labelText = new StringBuffer()
                        .append(this.labelText.substring(0, this.caretPosition - 1))
                        .append(DEFAULT_FILLER.charAt(this.caretPosition - 1))
                        .append(this.labelText.substring(this.caretPosition, this.labelText.length())).toString();
        }
    }
}

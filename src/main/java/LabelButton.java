import javax.microedition.lcdui.Graphics;

public class LabelButton extends EditableText
        implements
        Widget {

  public final void paint(Graphics canvas) {
    // Reset the clip to the full screen first, since the clip set below narrows it for the text
    // and caret.
    canvas.setClip(0,
        0,
        Screen.screenWidth,
        Screen.screenHeight);
    boolean visible = this.visible;
    if (clickCount == 2)
      fillerText = labelText;
    else
      fillerText = inputText;
    if (fillerText.equals(Strings
        .decode(
            new byte[0])))
      fillerText = hintText;
    GameFont font;
    // Text is centred vertically; with offsetY 20 and font height 12 it starts 4 pixels below
    // heightHint.
    FieldRenderer.draw(canvas,
        visible, bitmapCount, heightHint, offsetX, offsetY, 4 + hitCount + bitmapCount,
        heightHint + (offsetY
            - (font = GameFont.defaultFont).height)
            / 2, fillerText);
    // Clip inset 3 pixels on the left, so the text and caret stay inside the frame.
    canvas.setClip(
        bitmapCount
            + 3,
        heightHint + 1,
        offsetX - 4,
        offsetY - 4);
    canvas.setColor(0);
    // caret, drawn while active and in the visible phase of its blink
    if (this.visible &&
        frameDelay == 0 &&
        (cursorTimer > 0 ||
            blinkTicks /
                5 %
                2 == 0)) {
      canvas.setColor(
          11184810);
      // caretPosition must lie within fillerText's length, or substring throws.
      canvas.fillRect(
          5 +
              hitCount +
              bitmapCount +
              GameFont.defaultFont
          .stringWidth(
              fillerText.substring(0,
                  caretPosition)) -
              1,
          heightHint +
              (offsetY - cursorHeight) /
                  2 +
              1,
          1,
          cursorHeight);
    }
  }
}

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
    if (textMode == 2)
      fillerText = maskedText;
    else
      fillerText = inputText;
    if (fillerText.equals(Strings
        .decode(
            new byte[0])))
      fillerText = hintText;
    // Text is centred vertically; with height 20 and font height 12 it starts 4 pixels below
    // y.
    FieldRenderer.draw(canvas,
        focused, x, y, width, height, 4 + scrollX + x,
        y + (height
            - GameFont.defaultFont.height)
            / 2, fillerText);
    // Clip inset 3 pixels on the left, so the text and caret stay inside the frame.
    canvas.setClip(
        x
            + 3,
        y + 1,
        width - 4,
        height - 4);
    canvas.setColor(0);
    // caret, drawn while active and in the visible phase of its blink
    if (this.focused &&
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
              scrollX +
              x +
              GameFont.defaultFont
          .stringWidth(
              fillerText.substring(0,
                  caretPosition)) -
              1,
          y +
              (height - cursorHeight) /
                  2 +
              1,
          1,
          cursorHeight);
    }
  }
}

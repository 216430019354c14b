public class EditableText extends LabelWidget
        implements Editable {

    public final void backspace() {
        // The guard keeps caretPosition - 1 at zero or above, so the substring cannot start
        // negative.
        if (caretPosition > 0
                && inputText.length() > 0) {
            inputText = (new StringBuffer()).append(inputText.substring(0, caretPosition - 1)).append(inputText.substring(caretPosition, inputText.length())).toString();
            caretPosition--;
            clampOffset();
            updateText();
        }
    }

    // Rebuilds the masked copy and keeps the caret in view after the text changed.
    final void flush() {
        updateText();
        clampOffset();
    }

    // Keeps the caret inside the visible area by adjusting the horizontal text offset.
    private void clampOffset() {
        // In mode 2 the offset is measured on maskedText instead of inputText.
        if (textMode == 2)
            fillerText = maskedText;
        else
            fillerText = inputText;
        // Once shortened text ends left of width - 17, it is pulled back so its end sits at
        // width - 10.
        if (scrollX < 0
                && (owner.font.measure(fillerText) + scrollX) < (width - 4 - 13))
            scrollX = (width - 10) - (owner.font.measure(fillerText));
        // If the caret scrolls off the left, the text shifts so the caret lands 40 pixels in.
        if ((scrollX + owner.font.measure(fillerText.substring(0, caretPosition))) <= 0) {
            scrollX = -owner.font.measure(fillerText.substring(0, caretPosition));
            scrollX += 40;
        } else
        if ((scrollX + owner.font.measure(fillerText.substring(0, caretPosition))) >= (width - 12)) {
            scrollX = (width - 10) - owner.font.measure(fillerText.substring(0, caretPosition)) - 8;
        }
        // scrollX is never positive, so the text never starts right of the field's left edge.
        if (scrollX > 0)
            scrollX = 0;
    }

    // Modes 2 and 3 accept only letters and digits.
    final void appendChar(int oldCh) {
        // Other modes accept any character; every mode stops at maxLength.
        if (((textMode != 2 && textMode != 3)
                || (oldCh >= '0' && oldCh <= '9') || (oldCh >= 'A' && oldCh <= 'Z')
                || (oldCh >= 'a' && oldCh <= 'z'))
                && inputText.length() < maxLength) {
            String ch = (new StringBuffer()).append(inputText.substring(0, caretPosition)).append((char) oldCh).toString();
            if (caretPosition < inputText.length())
                ch = (new StringBuffer()).append(ch).append(inputText.substring(caretPosition, inputText.length())).toString();
            inputText = ch;
            caretPosition++;
            updateText();
            clampOffset();
        }
    }
}

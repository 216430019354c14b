import javax.microedition.lcdui.Canvas;

// Key handling for text entry: letter keys switch to direct typing, digit keys cycle through
// the characters assigned to them, and key codes 14 and 15 move the cursor.
public class KeyInputHandler extends LabelButton implements KeyEventListener {

    int mode = 0;
    public static boolean directTyping;
    // 0: lower case, 1 and 2: upper case, 3: last character of the key's set
    private int letterCase = 0;
    private static int caseKey;
    // key code of the letter being cycled, -1984 when none
    int pendingCode = -1984;
    // index of the current character in the pending key's set
    int charIndex = 0;
    // ticks a pending letter waits before it is committed, one per speed step
    static final int[] table = {10, 20, 30};

    // Restarts the caret blink so the caret shows at once.
    final void reset() {
        blinkTicks = 0;
    }

    public final boolean handleKey(int keyCode)
    {
        // Codes 8, -8 and 204 delete the character before the cursor and return true before any other key handling runs.
        if (keyCode == 8 || keyCode == -8 || keyCode == 204)
        {
            backspace();
            return true;
        }
        else
        {
            // The first letter code switches every instance into direct typing, because directTyping is
            // static, and the message is printed only on that switch.
            if (keyCode >= 65 && keyCode <= 122 && !directTyping)
            {
                directTyping = true;
                byte[] encoded = new byte[]{63, 22, 3, 16, 52, 38};
                String decoded = Decoder.decode(encoded);
                App.record(decoded);
            }

            // Once direct typing is on, every code of 32 or above is inserted as typed and returns
            // false, so the digit cycling below is never reached.
            if (directTyping)
            {
                if (keyCode == 45)
                {
                    // A second 45 in a row, while frameDelay is below table[stepIndex], replaces the
                    // character before the cursor with '_'. This needs caretPosition of at least 1.
                    if (keyCode == pendingCode && frameDelay < table[stepIndex])
                    {
                        inputText = new StringBuffer().append(inputText.substring(0, caretPosition - 1)).append('_').append(inputText.substring(caretPosition)).toString();
                        fillerText = inputText;
                        flush();
                        reset();
                        // -1984 marks that no key is pending, so the next digit starts a new
                        // character instead of cycling.
                        pendingCode = -1984;
                        return false;
                    }

                    pendingCode = 45;
                }

                if (keyCode >= 32)
                {
                    appendChar(keyCode);
                    return false;
                }
            }

            if (keyCode == caseKey)
            {
                // letterCase runs 0, 1, 2, 3 and then wraps back to 0.
                ++letterCase;
                if (letterCase > 3)
                {
                    letterCase = 0;
                }

                frameDelay = 1;
                pendingCode = keyCode;
                return false;
            }
            else
            {
                // '*' becomes 58 and '#' becomes 59, so they use slots 10 and 11 of the key
                // tables. Both tables therefore need at least 12 entries.
                if (keyCode == Canvas.KEY_STAR)
                {
                    keyCode = 58;
                }

                if (keyCode == Canvas.KEY_POUND)
                {
                    keyCode = 59;
                }

                if (keyCode >= 48 && keyCode <= 59)
                {
                    // Mode 1 inserts the digit itself. Modes outside 0 to 3 ignore the key but
                    // still return true.
                    if (mode != 0 && mode != 2 && mode != 3)
                    {
                        if (mode == 1)
                        {
                            appendChar(keyCode);
                            frameDelay = 1;
                        }
                    }
                    else
                    {
                        String[] keys;
                        if (mode != 2 && mode != 3)
                        {
                            keys = KeyTables.defaultKeyTable;
                        }
                        else
                        {
                            keys = stringTable;
                        }

                        // Cycling wraps around. For a set of length 4, charIndex 3 goes back to 0.
                        if (keyCode == pendingCode)
                        {
                            // same key again: replace the last character with the next one of the key
                            charIndex = (charIndex + 1) % keys[keyCode - 48].length();
                            char baseChar = keys[keyCode - 48].charAt(charIndex);
                            char typed;
                            if (letterCase == 0)
                            {
                                typed = Character.toLowerCase(baseChar);
                            }
                            else if (letterCase == 1)
                            {
                                typed = Character.toUpperCase(baseChar);
                            }
                            else if (letterCase == 2)
                            {
                                typed = Character.toUpperCase(baseChar);
                            }
                            else
                            {
                                typed = keys[keyCode - 48].charAt(keys[keyCode - 48].length() - 1);
                            }

                            // The character just before the cursor is the one this key typed last,
                            // so it is the one replaced.
                            String text = new StringBuffer().append(inputText.substring(0, caretPosition - 1)).append(typed).toString();
                            if (caretPosition < inputText.length())
                            {
                                text = new StringBuffer().append(text).append(inputText.substring(caretPosition, inputText.length())).toString();
                            }

                            inputText = text;
                            frameDelay = table[stepIndex];
                            flush();
                        }
                        else if (inputText.length() < maxLength)
                        {
                            // letterCase 1 upper-cases only one new character. Mode 2 stays in
                            // place.
                            if (letterCase == 1 && pendingCode != -1984)
                            {
                                letterCase = 0;
                            }

                            charIndex = 0;
                            char baseChar = keys[keyCode - 48].charAt(charIndex);
                            char typed;
                            if (letterCase == 0)
                            {
                                typed = Character.toLowerCase(baseChar);
                            }
                            else if (letterCase == 1)
                            {
                                typed = Character.toUpperCase(baseChar);
                            }
                            else if (letterCase == 2)
                            {
                                typed = Character.toUpperCase(baseChar);
                            }
                            else
                            {
                                typed = keys[keyCode - 48].charAt(keys[keyCode - 48].length() - 1);
                            }

                            String text = new StringBuffer().append(inputText.substring(0, caretPosition)).append(typed).toString();
                            if (caretPosition < inputText.length())
                            {
                                text = new StringBuffer().append(text).append(inputText.substring(caretPosition, inputText.length())).toString();
                            }

                            inputText = text;
                            frameDelay = table[stepIndex];
                            ++caretPosition;
                            flush();
                            reset();
                        }

                        pendingCode = keyCode;
                    }
                }
                else
                {
                    // Any other key ends the current cycle.
                    charIndex = 0;
                    pendingCode = -1984;
                    if (keyCode == 14)
                    {
                        // At either end of the text the cursor does not move, and the method
                        // returns true.
                        if (caretPosition > 0)
                        {
                            --caretPosition;
                            reset();
                            cursorTimer = 10;
                            return false;
                        }
                    }
                    else if (keyCode == 15)
                    {
                        if (caretPosition < inputText.length())
                        {
                            ++caretPosition;
                            reset();
                            cursorTimer = 10;
                            return false;
                        }
                    }
                    else
                    {
                        // Code 19 deletes like code 8, but returns false.
                        if (keyCode == 19)
                        {
                            backspace();
                            return false;
                        }

                        pendingCode = keyCode;
                    }
                }

                return true;
            }
        }
    }
}

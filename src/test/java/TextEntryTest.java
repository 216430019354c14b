/*
 * Drives the text Panel directly once the MIDlet is up: multi-tap letters, pause commit and length
 * cap, caret and backspace, dash doubling, caret blink and hint, countdown and pointer focus.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;

public class TextEntryTest {

    @BeforeClass
    public static void start() throws Exception {
        Started.midlet();
    }

    @Test
    public void keypadCyclesLettersAndPauseCommits() {
        Panel p = new Panel();
        p.handleKey('2');
        p.handleKey('2');
        assertEquals("b", p.getText());
        // Ten idle refreshes commit the b, so the next 2 starts a fresh a.
        for (int i = 0; i < 10; i++) p.refresh();
        p.handleKey('2');
        assertEquals("ba", p.getText());
        p.maxLength = 2;
        // Already two characters long, the field drops the 3.
        p.handleKey('3');
        assertEquals("ba", p.getText());
    }

    @Test
    public void caretMovesAndBackspaceDeletesBeforeIt() {
        Panel p = new Panel();
        p.setText("abc");
        // Key 14 moves the caret from 3 to 2, so backspace (8) removes the b.
        p.handleKey(14);
        assertTrue(p.handleKey(8));
        assertEquals("ac", p.getText());
        assertEquals(1, p.caretPosition);
        p.handleKey(15);
        // At the end of ac a second 15 keeps the caret at 2 yet still counts as handled.
        assertTrue(p.handleKey(15));
        assertEquals(2, p.caretPosition);
    }

    @Test
    public void secondDashInARowBecomesUnderscoreAndKeepsTheTextAfterTheCaret() {
        Panel p = new Panel();
        p.setText("ab");
        p.handleKey(14);
        // A static flag, so it is reset in finally for the other tests.
        KeyInputHandler.directTyping = true;
        try {
            p.handleKey(45);
            p.handleKey(45);
        } finally {
            KeyInputHandler.directTyping = false;
        }
        assertEquals("a_b", p.getText());
    }

    @Test
    public void caretBlinksAndEmptyFieldShowsHint() {
        Panel p = new Panel();
        p.focused = true;
        p.width = 60;
        p.height = 20;
        Image img = Image.createImage(60, 20);
        p.paint(img.getGraphics());
        assertSame(p.hintText, p.fillerText);
        assertEquals(0xAAAAAA, caret(img));
        // At 5 blink ticks the caret pixel shows the white background.
        p.blinkTicks = 5;
        img = Image.createImage(60, 20);
        p.paint(img.getGraphics());
        assertEquals(0xFFFFFF, caret(img));
    }

    /**
     * Reads the one pixel at (4,10) with alpha masked off.
     */
    private static int caret(Image img) {
        int[] px = new int[1];
        img.getRGB(px, 0, 1, 4, 10, 1, 1);
        return px[0] & 0xFFFFFF;
    }

    @Test
    public void panelCountsDownAndTakesHitInside() {
        App app = App.getScreen();
        Panel p = new Panel();
        p.handleKey('2');
        p.frameDelay = 2;
        p.refresh();
        assertEquals('2', p.pendingCode);
        p.refresh();
        // With frameDelay 2 the code stays pending for one refresh, and the second clears it to
        // -1984.
        assertEquals(-1984, p.pendingCode);
        app.ready = true;
        p.width = 50;
        p.height = 20;
        // Presses inside and outside the 50x20 panel set its focus on the next refresh.
        app.pointerPressed(10, 10);
        p.refresh();
        assertTrue(p.focused);
        app.pointerPressed(100, 100);
        p.refresh();
        assertFalse(p.focused);
        app.ready = false;
    }
}

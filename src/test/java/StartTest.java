/*
 * Checks the state the started MIDlet reaches: its main screen current, its thread running,
 * channel 0 and one consistent current game.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {

    @Test
    public void mainScreenIsCurrentAndItsThreadRuns() throws Exception {
        assertNotNull(Started.midlet());
        assertSame(App.getScreen(), Started.display().getCurrent());
        assertTrue(App.threadRunning);
        assertEquals(0, MainMidlet.channel);
        assertSame(Game.current, Game.current());
    }
}

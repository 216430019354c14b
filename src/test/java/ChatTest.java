/*
 * Drives the chat screen end to end on a started MIDlet. Each test opens chat with the star key,
 * feeds messages in on game-server channel 127, and checks the channel lines, scroll position,
 * ignore list and channel selection. The constants are the canvas key codes the tests press.
 */
import static org.junit.Assert.*;

import java.io.DataInputStream;
import javax.microedition.lcdui.Canvas;
import org.junit.Before;
import org.junit.Test;

public class ChatTest {

    static final int UP = -1, LEFT = -3, RIGHT = -4, FIRE = -5, RIGHT_SOFT = -7;

    /**
     * Resets game and chat state and hides the chat screen before the star key is pressed, so
     * every test starts from an empty, freshly opened chat.
     */
    @Before
    public void showChat() throws Exception {
        Started.midlet();
        Game.resetState();
        ChatManager.clear();
        ChatScreen.visible = false;
        Started.press(Canvas.KEY_STAR);
    }

    /** Hands the MIDlet a chat message as the game server does, and waits until its sender is the channel's last. */
    private static void receive(ChatChannel channel, String sender, String text) throws Exception {
        // Delivery is asynchronous, so the loop polls up to 100 times at 20 ms (about two seconds)
        // for the sender to become lastSender. On timeout it returns quietly and the caller's
        // asserts catch the failure.
        Started.send(127, Started.body(channel.name, sender, text));
        for (int i = 0; i < 100 && !sender.equals(channel.lastSender); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void typedMessageGoesToTheServerAndWhatComesBackShowsPinnedToTheBottom() throws Exception {
        SettingsForm.profileName = "me";
        // FIRE, key 2, FIRE sends the text "a", as the read-back below shows.
        Started.press(FIRE, '2', FIRE);
        DataInputStream sent = Started.receive(127);
        ChatChannel channel = ChatManager.getInstance().getSelectedChannel();
        assertEquals(channel.name, sent.readUTF());
        assertEquals("me", sent.readUTF());
        assertEquals("a", sent.readUTF());
        receive(channel, "me", "a");
        assertTrue(channel.lines.contains("me"));
        // After a message arrives, the scroll is pinned to the last line; UP moves it back by one
        // line.
        assertEquals(channel.lines.size() - 1, ChatScreen.scrollLine);
        Started.press(UP);
        assertEquals(channel.lines.size() - 2, ChatScreen.scrollLine);
    }

    @Test
    public void ignoredSendersNextMessageIsNotAddedUntilUndone() throws Exception {
        ChatChannel channel = ChatManager.getInstance().getSelectedChannel();
        receive(channel, "bob", "hi");
        // RIGHT_SOFT then FIRE ignores bob, the last sender.
        Started.press(RIGHT_SOFT, FIRE);
        assertTrue(ChatManager.getInstance().isIgnored("bob"));
        Started.send(127, Started.body(channel.name, "bob", "again"));
        // amy's message is a marker: once it has arrived, bob's earlier "again" has also been
        // processed and can be checked as absent.
        receive(channel, "amy", "x");
        assertFalse(channel.lines.contains("again"));
        Started.press(RIGHT_SOFT, -2, FIRE);
        assertFalse(ChatManager.getInstance().isIgnored("bob"));
    }

    @Test
    public void longWordWrapsOntoTheNextLineWithoutLosingACharacter() throws Exception {
        java.lang.reflect.Field glyphs = BitmapFont.class.getDeclaredField("glyphs");
        glyphs.setAccessible(true);
        Object loaded = glyphs.get(Resources.chatFont);
        // Swaps in a one-entry glyph table so the wrap result is fixed: "abcdef" becomes "abcd"
        // and "ef". The finally block restores the loaded table for other tests.
        glyphs.set(Resources.chatFont, new int[][]{{0, 0, 40, 8}});
        ChatChannel channel = ChatManager.getInstance().getSelectedChannel();
        try {
            ChatManager.getInstance().addMessage(channel.name, "amy", "abcdef");
        } finally {
            glyphs.set(Resources.chatFont, loaded);
        }
        assertEquals("ef", channel.lines.lastElement());
        assertEquals("abcd", channel.lines.elementAt(channel.lines.size() - 2));
    }

    @Test
    public void leftAndRightSwitchChannelAndWrapAtBothEnds() throws Exception {
        // With four channels, LEFT from index 0 wraps to 3; two RIGHT presses then pass through 0
        // and stop at 1.
        Started.press(LEFT);
        assertEquals(3, ChatManager.getInstance().selectedIndex);
        Started.press(RIGHT, RIGHT);
        assertEquals(1, ChatManager.getInstance().selectedIndex);
        assertEquals(ChatManager.getInstance().getSelectedChannel().lines.size() - 1, ChatScreen.scrollLine);
    }
}

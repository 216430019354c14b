import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The chat view on the game screen: whether it shows and the line it is scrolled to. Up/down
 * scroll, left/right switch channel, fire types a message.
 */
public final class ChatScreen {
    public static boolean visible;
    public static int scrollLine;
    private static final ChatScreen instance = new ChatScreen();

    public static ChatScreen getInstance() {
        return instance;
    }

    /** Goes to the selected channel's last line. */
    public void scrollDown() {
        scrollLine = ChatManager.getInstance().getSelectedChannel().lines.size() - 1;
    }

    void keyPressed(int action) {
        ChatManager chat = ChatManager.getInstance();
        if (action == Canvas.LEFT || action == Canvas.RIGHT) {
            if (action == Canvas.LEFT) {
                chat.selectPrevious();
            } else {
                chat.selectNext();
            }
            scrollDown();
        } else if (action == Canvas.UP && scrollLine > 0) {
            scrollLine--;
        } else if (action == Canvas.DOWN && scrollLine < chat.getSelectedChannel().lines.size() - 1) {
            scrollLine++;
        } else if (action == Canvas.FIRE) {
            Game.inputScreen.show(Strings.decode(new byte[]{}), new ActionItem(Strings.decode(new byte[]{}), 880), 0);
        }
    }

    /** Draws the selected channel's lines up to scrollLine, upwards from the bottom. */
    void paint(Graphics g) {
        if (visible) {
            Vector lines = ChatManager.getInstance().getSelectedChannel().lines;
            int y = Screen.screenHeight;
            for (int i = Math.min(scrollLine, lines.size() - 1); i >= 0 && y > 0; i--) {
                y -= g.getFont().getHeight();
                g.drawString(String.valueOf(lines.elementAt(i)), 2, y, Graphics.TOP | Graphics.LEFT);
            }
        }
    }
}

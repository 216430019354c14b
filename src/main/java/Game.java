import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The game screen that the main screen shows, ticks and hands its key presses to. */
public class Game {

    public static Game current;
    public static App canvas;
    /** Runs the menu and dialog actions. */
    public static final ScreenController controller = new ScreenController();
    public static final MenuScreen menuScreen = new MenuScreen();
    public static final InputScreen inputScreen = new InputScreen();
    public static Object pending;
    private static String message;
    private static long messageUntil;

    public static Game current() {
        return current;
    }

    public void tick() {
        if (inputScreen.visible) {
            inputScreen.textField.refresh();
        }
    }

    public void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, Screen.screenWidth, Screen.screenHeight);
        g.setColor(0xFFFFFF);
        if (message != null && System.currentTimeMillis() < messageUntil) {
            g.drawString(message, 2, 2, Graphics.TOP | Graphics.LEFT);
        }
        ChatScreen.getInstance().paint(g);
        menuScreen.paint(g, 2 + g.getFont().getHeight());
        inputScreen.paint(g);
    }

    /**
     * The input dialog, else the menu takes the key. With neither open the left soft key opens the
     * options menu, the right one the game menu (the chat menu while chat shows), and star shows or
     * hides chat; while it shows, chat takes the other keys.
     */
    public void keyPressed(int keyCode) {
        if (inputScreen.visible) {
            inputScreen.keyPressed(keyCode);
        } else if (menuScreen.items != null) {
            menuScreen.keyPressed(keyCode);
        } else if (keyCode == -6) {
            controller.dispatch(99, null);
        } else if (keyCode == -7) {
            controller.dispatch(ChatScreen.visible ? 883 : 92, null);
        } else if (keyCode == Canvas.KEY_STAR) {
            ChatScreen.visible = !ChatScreen.visible;
            ChatScreen.getInstance().scrollDown();
        } else if (ChatScreen.visible) {
            ChatScreen.getInstance().keyPressed(canvas.getGameAction(keyCode));
        }
    }

    /** Closes the input dialog, else the menu. */
    public static void goBack() {
        if (inputScreen.visible) {
            inputScreen.visible = false;
        } else {
            menuScreen.setItems(null);
        }
    }

    public static void resetState() {
        inputScreen.visible = false;
        menuScreen.setItems(null);
        message = null;
    }

    public static void showMessage(String text, int millis) {
        message = text;
        messageUntil = System.currentTimeMillis() + millis;
    }

    /** Sets the mode that the poller runs in and Session.flush keeps. */
    public static void applyMode(int newMode) {
        Session.mode = newMode;
    }

    public void process(int state, int index) {
    }

    public void stop() {
    }
}

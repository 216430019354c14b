/*
 * Drives the game on one lazily built full-screen canvas: run() loads the settings and starts the
 * tasks, then ticks and repaints Game.current() every 50 ms until threadRunning goes false.
 * Painting and key presses go to the current game, while pointer presses are only stored for
 * contains().
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/** The main screen: its thread ticks and repaints the current game screen, which takes the keys. */
public final class App extends Canvas implements Runnable {

    private static App screen;
    public static boolean threadRunning;
    public static MIDlet midlet;
    public static Display display;

    public boolean ready;
    public Host mode;
    public GameFont font = GameFont.defaultFont;
    /**
     * Both stay -1 until the first press, so before that contains() tests a point above and left
     * of the screen.
     */
    private int pointerX = -1;
    private int pointerY = -1;

    public static App getScreen() {
        if (screen == null) {
            screen = new App();
        }
        return screen;
    }

    private App() {
        setFullScreenMode(true);
        Screen.screenWidth = getWidth();
        Screen.screenHeight = getHeight();
        midlet = MainMidlet.instance;
        display = Display.getDisplay(midlet);
        // Game.canvas and Game.current are set here, so getScreen() must have run before the loop
        // or any paint reaches the game.
        Game.canvas = this;
        Game.current = new Game();
    }

    public static void record(String text) {
        RecordLogger.log("App", text);
    }

    public void run() {
        threadRunning = true;
        SettingsForm.loadSettings();
        SettingsStore.load();
        Tasks.start();
        while (threadRunning) {
            Game.current().tick();
            redraw();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                threadRunning = false;
            }
        }
    }

    public void redraw() {
        repaint();
        // serviceRepaints waits until paint has run, so each loop pass finishes its frame before
        // it sleeps.
        serviceRepaints();
    }

    protected void paint(Graphics g) {
        Game.current().paint(g);
    }

    protected void keyPressed(int keyCode) {
        Game.current().keyPressed(keyCode);
    }

    protected void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
    }

    /** True when the last pointer press lies in the rectangle. */
    public boolean contains(int x, int y, int width, int height) {
        return MathUtil.isInRect(pointerX, pointerY, x, y, width, height);
    }
}

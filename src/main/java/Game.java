import javax.microedition.lcdui.Graphics;

/** The game screen that the main screen shows, ticks and hands its key presses to. */
public class Game {

    public static Game current;
    public static App canvas;

    public static Game current() {
        return current;
    }

    public void tick() {
    }

    public void paint(Graphics g) {
    }

    public void keyPressed(int keyCode) {
    }

    public void process(int state, int index) {
    }

    public void stop() {
    }
}

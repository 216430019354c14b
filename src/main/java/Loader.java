/** Reads the saved settings in the background, then redraws the game screen. */
public final class Loader extends Thread {
    public void run() {
        Options.threshold = Math.max(1, Prefs.getInt(Strings.decode(new byte[]{})));
        Game.canvas.redraw();
    }
}

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;

/** Shows a short note to the player, then the main screen again. */
public final class Messages {

    public static void show(String text) {
        Display.getDisplay(MainMidlet.instance).setCurrent(
                new Alert(null, text, null, AlertType.INFO), App.getScreen());
    }
}

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/** Puts the game screen back when a form's back command is chosen. */
public final class BackToGame implements CommandListener {
    static void add(Displayable d) {
        d.addCommand(new Command(Strings.decode(new byte[]{}), Command.BACK, 1));
        d.setCommandListener(new BackToGame());
    }

    public void commandAction(Command c, Displayable d) {
        App.display.setCurrent(App.getScreen());
    }
}

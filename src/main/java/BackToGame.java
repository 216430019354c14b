import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/** Puts the game screen back when a form's back command is chosen; choosing a list row first selects that row's slot. */
public final class BackToGame implements CommandListener {
    static void add(Displayable d) {
        d.addCommand(new Command(Strings.decode(new byte[]{}), Command.BACK, 1));
        d.setCommandListener(new BackToGame());
    }

    public void commandAction(Command c, Displayable d) {
        if (c == List.SELECT_COMMAND && ((List) d).getSelectedIndex() >= 0) {
            Selection.selectedIndex = ListScreen.slotOf(((List) d).getSelectedIndex());
        }
        App.display.setCurrent(App.getScreen());
    }
}

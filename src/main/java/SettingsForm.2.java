import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

public final class SettingsForm extends Form implements CommandListener, ItemStateListener {
    private final ChoiceGroup enabledGroup, levelGroup, modeGroup;
    private final Command saveCommand;

    public SettingsForm() {
        super(Strings.str(new byte[] { }));
        enabledGroup = new ChoiceGroup(Strings.str(new byte[] { }),
                ChoiceGroup.EXCLUSIVE, new String[] { Strings.str(new byte[] { }),
                        Strings.str(new byte[] { }) },
                null);
        append(enabledGroup);
        levelGroup = new ChoiceGroup(Strings.str(new byte[] { }),
                ChoiceGroup.EXCLUSIVE, new String[] { Strings.str(new byte[] { }),
                        Strings.str(new byte[] { }), Strings.str(new byte[] { }),
                        Strings.str(new byte[] { }), Strings.str(new byte[] { }),
                        Strings.str(new byte[] { }), Strings.str(new byte[] { }) },
                null);
        append(levelGroup);
        modeGroup = new ChoiceGroup(Strings.str(new byte[] { }),
                ChoiceGroup.EXCLUSIVE, new String[0], null);
        // The mode choice is only offered from level 8 upwards
        if (Config.level >= 8) {
            append(modeGroup);
        }
        saveCommand = new Command(Strings.str(new byte[] { }), Command.OK, 0);
        addCommand(saveCommand);
        addCommand(new Command(Strings.str(new byte[] { }), Command.EXIT, 1));
        setCommandListener(this);
        setItemStateListener(this);

        enabledGroup.setSelectedIndex(Config.enabled ? 0 : 1, true);
        levelGroup.setSelectedIndex(Config.level - 4, true);
        modeGroup.setSelectedIndex(Config.mode == 6 ? 1 : 0, true);
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == saveCommand) {
            try {
                Config.enabled = enabledGroup.isSelected(0);
                Config.level = levelGroup.getSelectedIndex() + 4;
                Config.mode = modeGroup.isSelected(1) ? 6 : 5;
                Util.log(Strings.str(new byte[] { }));
            } catch (Exception e) {
                Display.getDisplay(App.display).setCurrent(
                        new Alert(Strings.str(new byte[] { }),
                        Strings.str(new byte[] { }), null, AlertType.ERROR));
                return;
            }
        }
        Display.getDisplay(App.display).setCurrent(Screens.mainScreen());
    }

    public final void itemStateChanged(Item item) {
        if (item == levelGroup) {
            if (levelGroup.getSelectedIndex() >= 4) {
                if (size() < 3) {
                    append(modeGroup);
                }
            } else {
                if (size() >= 3 && get(2) == modeGroup) {
                    delete(2);
                }
            }
        }
    }
}

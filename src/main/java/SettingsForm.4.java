import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;

/**
 * Settings form: a mode choice, a few on/off flags and two number fields.
 */
public final class SettingsForm extends Form implements CommandListener, ItemStateListener {
    private final Command okCommand;
    private static SettingsForm instance;

    // current settings, shared with the rest of the program
    public static boolean modeSelected,
            optionZeroSelected,
            extraFieldsEnabled,
            flagOne;
    public static int secondValue,
            firstValue;

    private ChoiceGroup modeGroup =
            new ChoiceGroup(
                    StringCodec.decode(new byte[]{}),
                    Choice.EXCLUSIVE, new String[]{}, null),
            optionGroup =
                    new ChoiceGroup(
                            StringCodec.decode(new byte[]{}),
                            Choice.MULTIPLE, new String[]{}, null);
    private TextField secondField;
    private TextField firstField = new TextField(
                    StringCodec.decode(new byte[]{}),
                    String.valueOf(SettingsForm.firstValue),
                    2, TextField.EMAILADDR);

    public static void open()
    {
        Display display = Display.getDisplay(MainMidlet.instance);
        if(instance == null) instance = new SettingsForm();
        display.setCurrent(instance);
    }

    public SettingsForm() {
        super(StringCodec.decode(new byte[]{}));
        secondField = new TextField(
                StringCodec.decode(new byte[]{}), String.valueOf(secondValue), 2, TextField.EMAILADDR);
        okCommand = new Command(StringCodec.decode(new byte[]{}), Command.OK, 1);
        super.append(modeGroup);
        super.append(optionGroup);
        if(extraFieldsEnabled) {
            super.append(firstField);
            super.append(secondField);
        }
        super.addCommand(okCommand);
        super.addCommand(new Command(StringCodec.decode(new byte[]{}), Command.CANCEL, 1));
        this.setCommandListener(this);
        this.setItemStateListener(this);
        modeGroup.setSelectedIndex(modeSelected ? 1 : 0, true);
        optionGroup.setSelectedIndex(0, optionZeroSelected);
        optionGroup.setSelectedIndex(1, flagOne);
        optionGroup.setSelectedIndex(2, extraFieldsEnabled);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            modeSelected = (modeGroup.getSelectedIndex() != 0);
            optionZeroSelected = (optionGroup.isSelected(0));
            flagOne = (optionGroup.isSelected(1));
            extraFieldsEnabled = (optionGroup.isSelected(2));
            firstValue = Integer.parseInt(firstField.getString());
            secondValue = Integer.parseInt(secondField.getString());
            // just pop up an error if numbers < 0
            if(firstValue < 0) {
                Display.getDisplay(MainMidlet.instance).setCurrent(
                        new Alert(
                                StringCodec.decode(new byte[]{}),
                                StringCodec.decode(new byte[]{}),
                                null,
                                AlertType.ERROR
                        )
                );
                return;
            } else if(secondValue < 0) {
                Display.getDisplay(MainMidlet.instance).setCurrent(
                        new Alert(
                                StringCodec.decode(new byte[]{}),
                                StringCodec.decode(new byte[]{}),
                                null,
                                AlertType.ERROR
                        )
                );
                return;
            }
            SettingsStore.save();
            MessageBox.show(
                    StringCodec.decode(new byte[]{})
            );
        }

        Display.getDisplay(MainMidlet.instance)
                .setCurrent(
                        MainCanvas.getInstance()
                );

        MainCanvas.getInstance()
                .setFullScreenMode(true);
    }

    public final void itemStateChanged(Item item) {
        if(item == optionGroup) {
            // show the two number fields while option 2 is selected
            if(optionGroup.isSelected(2)) {
                if(super.size() == 2 || (super.size() > 2 && super.get(2) != firstField)) {
                    super.insert(2, firstField);
                    super.insert(3, secondField);
                }
            } else if(!optionGroup.isSelected(2) && super.size() > 2) {
                // remove the number fields once option 2 is deselected
                if(super.get(2) != null && super.get(2) == firstField) {
                    super.delete(3);
                    super.delete(2);
                }
            }
        }
    }
}

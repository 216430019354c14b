import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class SettingsForm
        extends Form implements CommandListener {
    private final TextField firstByteField;
    private final TextField secondByteField;
    private final TextField shortField;
    private final TextField firstIntField;
    private final TextField secondIntField;
    private final TextField longField;
    private final ChoiceGroup modeChoice;
    private final Command saveCommand;

    public SettingsForm() {
        super(
            StringDecoder.decode(new byte[]{})
        );
        this.append(this.modeChoice = new ChoiceGroup(
            StringDecoder.decode(new byte[]{}),
            Choice.EXCLUSIVE, new String[] {
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{})
            },
            null
        ));
        this.append(this.longField = new TextField(
            StringDecoder.decode(new byte[]{}),
            String.valueOf(Settings.longValue),
            2,
            TextField.NUMERIC
        ));
        this.append(this.firstByteField = new TextField(
            StringDecoder.decode(new byte[]{}),
            String.valueOf(Settings.firstByte),
            2,
            TextField.NUMERIC));
        this.append(this.secondByteField = new TextField(
            StringDecoder.decode(new byte[]{}),
            String.valueOf(Settings.secondByte),
            2,
            TextField.NUMERIC));
        this.append(this.shortField = new TextField(
            StringDecoder.decode(new byte[]{}) +
            Labels.shortText +
            StringDecoder.decode(new byte[]{}),
            Settings.shortValue != -1 ? String.valueOf(Settings.shortValue) :
                StringDecoder.decode(new byte[]{}),
            3, TextField.NUMERIC));
        this.append(this.firstIntField = new TextField(
            StringDecoder.decode(new byte[]{}) +
            TextSource.getInstance().firstIntText +
            StringDecoder.decode(new byte[]{}),
            Settings.firstInt != -1 ? String.valueOf(Settings.firstInt) :
                    StringDecoder.decode(new byte[]{}),
                    9, TextField.NUMERIC));
        this.append(this.secondIntField = new TextField(
            StringDecoder.decode(new byte[]{}) +
            TextSource.getInstance().secondIntText +
            StringDecoder.decode(new byte[]{}),
            Settings.secondInt != -1 ? String.valueOf(Settings.secondInt) :
                    StringDecoder.decode(new byte[]{}),
                    9, TextField.NUMERIC));
        this.addCommand(this.saveCommand = new Command(
            StringDecoder.decode(new byte[]{}),
            Command.OK, 0));
        this.addCommand(new Command(
            StringDecoder.decode(new byte[]{}),
            Command.EXIT, 0));

        this.setCommandListener(this);
        this.modeChoice.setSelectedIndex(
                Settings.firstMode ? 0 : 1,
                true
        );
    }

    public final void show() {
        Display.getDisplay(
            MainMidlet.instance
        ).setCurrent(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(bytes);
            try {
                Settings.firstByte = Byte
                    .parseByte(firstByteField.getString());

                Settings.secondByte = Byte
                    .parseByte(secondByteField.getString());

                Settings.shortValue = Short
                    .parseShort(shortField.getString());

                Settings.firstInt = Integer
                    .parseInt(firstIntField.getString());

                Settings.secondInt = Integer
                    .parseInt(secondIntField.getString());

                Settings.longValue = Long
                    .parseLong(longField.getString());

                Settings.firstMode
                        = modeChoice.getSelectedIndex() == 0;

                // the mode is stored as 1 or -1
                Storage.putInt(
                        StringDecoder.decode(new byte[]{}),
                        Settings.firstMode ? 1 : -1
                );

                data.writeByte(Settings.firstByte);
                data.writeByte(Settings.secondByte);
                data.writeShort(Settings.shortValue);
                data.writeInt(Settings.firstInt);
                data.writeInt(Settings.secondInt);
                data.writeLong(Settings.longValue);

                Storage.putBytes(
                        StringDecoder.decode(new byte[]{}),
                        bytes.toByteArray()
                );

                data.flush();
                bytes.flush();

                Messages.show(StringDecoder.decode(new byte[]{}));

            } catch (Exception e) {
                Display.getDisplay(
                    MainMidlet.instance
                ).setCurrent(
                    new Alert(
                        StringDecoder.decode(new byte[]{}),
                        StringDecoder.decode(new byte[]{}),
                        null,
                        AlertType.ERROR
                    )
                );
                return;

            } finally {
                try {
                    data.close();
                    bytes.close();

                } catch (IOException e) {
                }
            }

        }
        Display.getDisplay(MainMidlet.instance).setCurrent(
            MainMenu.getScreen());
    }
}

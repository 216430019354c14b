import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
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
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;

public final class SettingsForm
        extends Form implements CommandListener, ItemStateListener {
    public static boolean useCustomTime = false;
    public static String profileName = Strings.decode(new byte[0]);
    public static int primaryLimit = 72;
    public static int secondaryLimit = 22;
    public static int minValue = -1;
    public static int maxValue = -1;
    public static int interval = 1000;
    public static int startHour = -1;
    public static int startMinute = -1;
    public static short shortLimit = -1;
    public static byte styleIndex = 0;
    public static byte repeatCount = 5;
    public static int count = 7;
    public static byte modeIndex = 2;
    public static byte sortIndex = 0;
    public static byte flagIndex = 0;
    public static boolean flagA = false;
    public static byte level = 0;
    public static boolean optionA = false;
    public static boolean optionB = true;
    private final TextField intervalField;
    private final TextField startHourField;
    private final TextField startMinuteField;
    private final TextField shortLimitField;
    private final TextField repeatField = new TextField(Strings.decode(new byte[]{}),
            String.valueOf(SettingsForm.repeatCount),
        2, TextField.NUMERIC);
    private final TextField countField = new TextField(Strings.decode(new byte[]{}),
            String.valueOf(SettingsForm.count),
        2, TextField.NUMERIC);
    private final ChoiceGroup timeGroup;
    private final ChoiceGroup styleGroup;
    private final ChoiceGroup modeGroup;
    private final ChoiceGroup sortGroup;
    private final ChoiceGroup flagGroup;
    private final ChoiceGroup flagBGroup;
    private final ChoiceGroup optionGroup;
    private final TextField levelField;
    private final TextField profileField;
    private final TextField primaryField;
    private final TextField secondaryField;
    private final TextField minField;
    private final TextField maxField;
    private final Command okCommand;
    private static SettingsForm instance;

    public static void loadSettings() {
        byte[] bs;
        if ((bs = Storage.load(Strings.decode(new byte[]{}))) != null
        ) {
            ByteArrayInputStream bais;
            DataInputStream dis = new DataInputStream(bais = new ByteArrayInputStream(bs));
            try {
                profileName = dis.readUTF();
                primaryLimit = dis.readInt();
                secondaryLimit = dis.readInt();
                minValue = dis.readInt();
                maxValue = dis.readInt();
                interval = dis.readInt();
                startHour = dis.readInt();
                startMinute = dis.readInt();
                useCustomTime = dis.readBoolean();
                shortLimit = dis.readShort();
                modeIndex = dis.readByte();
                styleIndex = dis.readByte();
                repeatCount = dis.readByte();
                sortIndex = dis.readByte();
                count = dis.readInt();
                flagIndex = dis.readByte();
                flagA = dis.readBoolean();
                level = dis.readByte();
                optionA = dis.readBoolean();
                optionB = dis.readBoolean();
            } catch (Exception ex) {
                // Unreadable stored settings are discarded
                Storage.delete(Strings.decode(new byte[]{}));
            }finally {
                try {
                    dis.close();
                    bais.close();
                } catch (IOException ex) {
                }
            }
        }
        instance = new SettingsForm();
    }

    public static SettingsForm getInstance() {
        return instance;
    }

    private SettingsForm() {
        super(Strings.decode(new byte[]{}));
        super.append(timeGroup = new ChoiceGroup(Strings.decode(new byte[]{}), Choice.EXCLUSIVE,
                new String[]{Strings.decode(new byte[]{}),
                            Strings.decode(new byte[]{})},
                null));
        super.append(startHourField = new TextField(Strings.decode(new byte[]{}), String.valueOf(startHour), 2, TextField.NUMERIC));
        super.append(startMinuteField = new TextField(Strings.decode(new byte[]{}), String.valueOf(startMinute), 2, TextField.NUMERIC));
        super.append(intervalField = new TextField(Strings.decode(new byte[]{}),
                String.valueOf(interval), 10, TextField.NUMERIC));
        super.append(profileField = new TextField(Strings.decode(new byte[]{}), profileName, 32, TextField.ANY));
        super.append(primaryField = new TextField(Strings.decode(new byte[]{}), String.valueOf(primaryLimit), 3, TextField.NUMERIC));
        super.append(secondaryField = new TextField(Strings.decode(new byte[]{}), String.valueOf(secondaryLimit), 3, TextField.NUMERIC));
        super.append(minField = new TextField(Strings.decode(new byte[]{}), String.valueOf(minValue), 3, TextField.NUMERIC));
        super.append(maxField = new TextField(Strings.decode(new byte[]{}), String.valueOf(maxValue), 3, TextField.ANY));
        super.append(shortLimitField = new TextField(Strings.decode(new byte[]{}), String.valueOf(shortLimit), 3, TextField.NUMERIC));
        super.append(modeGroup = new ChoiceGroup(Strings.decode(new byte[]{}), Choice.EXCLUSIVE,
                new String[]{}, null));
        super.append(styleGroup = new ChoiceGroup(Strings.decode(new byte[]{}), Choice.EXCLUSIVE,
                new String[]{}, null));
        super.append(sortGroup = new ChoiceGroup(Strings.decode(new byte[]{}), Choice.EXCLUSIVE,
                new String[]{}, null));
        super.append(optionGroup = new ChoiceGroup(Strings.decode(new byte[]{}), Choice.MULTIPLE,
                new String[]{}, null));
        super.append(flagGroup = new ChoiceGroup(Strings.decode(new byte[]{}), Choice.EXCLUSIVE,
                new String[]{}, null));
        super.append(levelField = new TextField(Strings.decode(new byte[]{}),
                String.valueOf(level), 1, TextField.NUMERIC));
        super.append(flagBGroup = new ChoiceGroup(Strings.decode(new byte[]{}), Choice.MULTIPLE,
                new String[]{}, null));
        if (styleIndex == 2) {
            super.insert(12, repeatField);
            super.insert(13, countField);
        }
        super.addCommand(okCommand =
                new Command(Strings.decode(new byte[]{}), Command.OK, 1));
        super.addCommand(new Command(Strings.decode(new byte[]{}), Command.CANCEL, 1));
        super.setCommandListener(this);
        super.setItemStateListener(this);
        timeGroup.setSelectedIndex(useCustomTime ? 0 : 1, true);
        modeGroup.setSelectedIndex(modeIndex, true);
        styleGroup.setSelectedIndex(styleIndex, true);
        sortGroup.setSelectedIndex(sortIndex, true);
        flagGroup.setSelectedIndex(flagIndex, true);
        flagBGroup.setSelectedIndex(0, flagA);
        optionGroup.setSelectedIndex(0, optionA);
        optionGroup.setSelectedIndex(1, optionB);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            try {
                useCustomTime = timeGroup.getSelectedIndex() == 0;
                if (useCustomTime) {
                    int parseInt = Integer.parseInt(startHourField.getString());
                    int parseInt1 = Integer.parseInt(startMinuteField.getString());
                    if (parseInt < 0 || parseInt > 23) {
                        Display.getDisplay(MainMidlet.instance).setCurrent
                            (new Alert(Strings.decode(new byte[]{}),
                                Strings.decode(new byte[]{}),
                                null, AlertType.ERROR));
                        return;
                    }
                    if (parseInt1 < 0 || parseInt1 > 59) {
                        Display.getDisplay(MainMidlet.instance).setCurrent
                            (new Alert(Strings.decode(new byte[]{}),
                                Strings.decode(new byte[]{}),
                                null, AlertType.ERROR));
                        return;
                    }
                    startHour = parseInt;
                    startMinute = parseInt1;
                }
                interval = Integer.parseInt(intervalField.getString());
                shortLimit = Short.parseShort(shortLimitField.getString());
                modeIndex = (byte) modeGroup.getSelectedIndex();
                styleIndex = (byte) styleGroup.getSelectedIndex();
                repeatCount = Byte.parseByte(repeatField.getString());
                count = Integer.parseInt(countField.getString());
                profileName = profileField.getString().trim();
                primaryLimit = Integer.parseInt(primaryField.getString());
                secondaryLimit = Integer.parseInt(secondaryField.getString());
                minValue = Integer.parseInt(minField.getString());
                maxValue = Integer.parseInt(maxField.getString());
                sortIndex = (byte) sortGroup.getSelectedIndex();
                flagIndex = (byte) flagGroup.getSelectedIndex();
                flagA = flagBGroup.isSelected(0);
                level = Byte.parseByte(levelField.getString());
                optionA = optionGroup.isSelected(0);
                optionB = optionGroup.isSelected(1);
                if (Validator.isValid(primaryLimit)) {
                    if (level > (byte) 6) {
                        level = (byte) 6;
                    }
                    if (flagA) {
                        Scheduler.current.enabled = false;
                    }
                    if (primaryLimit == 0) {
                        primaryLimit = -1;
                    }
                    if (!Validator.isSpecialValue(shortLimit)
                            && !Validator.isValid(shortLimit)) {
                        shortLimit = -1;
                    }
                    ByteArrayOutputStream baos;
                    DataOutputStream dos = new DataOutputStream(baos = new ByteArrayOutputStream());
                    try {
                        // Field order must match the reading order in loadSettings
                        dos.writeUTF(profileName);
                        dos.writeInt(primaryLimit);
                        dos.writeInt(secondaryLimit);
                        dos.writeInt(minValue);
                        dos.writeInt(maxValue);
                        dos.writeInt(interval);
                        dos.writeInt(startHour);
                        dos.writeInt(startMinute);
                        dos.writeBoolean(useCustomTime);
                        dos.writeShort(shortLimit);
                        dos.writeByte(modeIndex);
                        dos.writeByte(styleIndex);
                        dos.writeByte(repeatCount);
                        dos.writeByte(sortIndex);
                        dos.writeInt(count);
                        dos.writeByte(flagIndex);
                        dos.writeBoolean(flagA);
                        dos.writeByte(level);
                        dos.writeBoolean(optionA);
                        dos.writeBoolean(optionB);
                        Storage.save(Strings.decode(new byte[]{}), baos.toByteArray());
                        Scheduler.nextTime = Scheduler.timeOf(startHour, startMinute);
                        Messages.show(Strings.decode(new byte[]{}));
                        dos.flush();
                        baos.flush();
                    }catch (Exception ex) {
                        Display.getDisplay(MainMidlet.instance).setCurrent
                            (new Alert(Strings.decode(new byte[]{}),
                                    Strings.decode(new byte[]{}),
                                    null, AlertType.ERROR));
                        return;
                    }finally {
                        try {
                            baos.close();
                            dos.close();
                        }catch (IOException ex) {
                        }
                    }
                } else {
                    Display.getDisplay(MainMidlet.instance).setCurrent
                        (new Alert(Strings.decode(new byte[]{}),
                            Strings.decode(new byte[]{}), null,
                                AlertType.ERROR));
                    return;
                }
            }catch (Exception ex) {
                Display.getDisplay(MainMidlet.instance).setCurrent
                    (new Alert(Strings.decode(new byte[]{}),
                        Strings.decode(new byte[]{}), null,
                        AlertType.ERROR));
                return;
            }
        }
        Display.getDisplay(MainMidlet.instance).setCurrent(MainCanvas.canvas);
        MainCanvas.canvas.setFullScreenMode(true);
    }

    public final void itemStateChanged(Item item) {
        // The repeat and count fields are only shown for style 2
        if (item == styleGroup) {
            if (styleGroup.getSelectedIndex() == 2) {
                if (super.get(12) != repeatField) {
                    super.insert(12, repeatField);
                }
                if (super.get(13) != countField) {
                    super.insert(13, countField);
                }
            } else {
                if (super.size() >= 14 && super.get(13) == countField) {
                    super.delete(13);
                }
                if (super.size() >= 13 && super.get(12) == repeatField) {
                    super.delete(12);
                }
            }
        }
    }
}

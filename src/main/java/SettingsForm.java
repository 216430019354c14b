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
        if ((bs = SaveStore.readRecord(Strings.decode(new byte[]{}))) != null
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
                SaveStore.deleteRecord(Strings.decode(new byte[]{}));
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
        super.append(maxField = new TextField(Strings.decode(new byte[]{}), String.valueOf(maxValue), 3, TextField.NUMERIC));
        super.append(shortLimitField = new TextField(Strings.decode(new byte[]{}), String.valueOf(shortLimit), 3, TextField.NUMERIC));
        super.append(modeGroup = new ChoiceGroup(Strings.decode(new byte[]{}), Choice.EXCLUSIVE,
                new String[]{Strings.decode(new byte[]{}), Strings.decode(new byte[]{}), Strings.decode(new byte[]{})}, null));
        super.append(styleGroup = new ChoiceGroup(Strings.decode(new byte[]{}), Choice.EXCLUSIVE,
                new String[]{Strings.decode(new byte[]{}), Strings.decode(new byte[]{}), Strings.decode(new byte[]{})}, null));
        super.append(sortGroup = new ChoiceGroup(Strings.decode(new byte[]{}), Choice.EXCLUSIVE,
                new String[]{Strings.decode(new byte[]{}), Strings.decode(new byte[]{})}, null));
        super.append(optionGroup = new ChoiceGroup(Strings.decode(new byte[]{}), Choice.MULTIPLE,
                new String[]{Strings.decode(new byte[]{}), Strings.decode(new byte[]{})}, null));
        super.append(flagGroup = new ChoiceGroup(Strings.decode(new byte[]{}), Choice.EXCLUSIVE,
                new String[]{Strings.decode(new byte[]{}), Strings.decode(new byte[]{})}, null));
        super.append(levelField = new TextField(Strings.decode(new byte[]{}),
                String.valueOf(level), 1, TextField.NUMERIC));
        super.append(flagBGroup = new ChoiceGroup(Strings.decode(new byte[]{}), Choice.MULTIPLE,
                new String[]{Strings.decode(new byte[]{})}, null));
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
                    int hour = Integer.parseInt(startHourField.getString());
                    int minute = Integer.parseInt(startMinuteField.getString());
                    if (hour < 0 || hour > 23) {
                        Display.getDisplay(MainMidlet.instance).setCurrent
                            (new Alert(Strings.decode(new byte[]{}),
                                Strings.decode(new byte[]{}),
                                null, AlertType.ERROR));
                        return;
                    }
                    if (minute < 0 || minute > 59) {
                        Display.getDisplay(MainMidlet.instance).setCurrent
                            (new Alert(Strings.decode(new byte[]{}),
                                Strings.decode(new byte[]{}),
                                null, AlertType.ERROR));
                        return;
                    }
                    startHour = hour;
                    startMinute = minute;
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
                        MidletSession.scheduler.enabled = false;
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
                        SaveStore.writeRecord(Strings.decode(new byte[]{}), baos.toByteArray());
                        MidletScheduler.nextTime = MidletScheduler.timeOf(startHour, startMinute);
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
        Display.getDisplay(MainMidlet.instance).setCurrent(App.getScreen());
        App.getScreen().setFullScreenMode(true);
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

    public static final class LevelForm extends Form implements CommandListener, ItemStateListener {
        private final ChoiceGroup enabledGroup, levelGroup, modeGroup;
        private final Command saveCommand;

        public LevelForm() {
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
                    ChoiceGroup.EXCLUSIVE, new String[] { Strings.str(new byte[]{  }), Strings.str(new byte[]{  }) }, null);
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
                    App.record(Strings.str(new byte[] { }));
                } catch (Exception e) {
                    Display.getDisplay(App.midlet).setCurrent(
                            new Alert(Strings.str(new byte[] { }),
                            Strings.str(new byte[] { }), null, AlertType.ERROR));
                    return;
                }
            }
            Display.getDisplay(App.midlet).setCurrent(App.getScreen());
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

    public static final class ValueForm
            extends Form implements CommandListener {
        private final TextField firstByteField;
        private final TextField secondByteField;
        private final TextField shortField;
        private final TextField firstIntField;
        private final TextField secondIntField;
        private final TextField longField;
        private final ChoiceGroup modeChoice;
        private final Command saveCommand;

        public ValueForm() {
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
                    SaveStore.writeByte(
                            StringDecoder.decode(new byte[]{}),
                            Settings.firstMode ? 1 : -1
                    );

                    data.writeByte(Settings.firstByte);
                    data.writeByte(Settings.secondByte);
                    data.writeShort(Settings.shortValue);
                    data.writeInt(Settings.firstInt);
                    data.writeInt(Settings.secondInt);
                    data.writeLong(Settings.longValue);

                    SaveStore.writeRecord(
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
                App.getScreen());
        }
    }

    /**
     * Settings form: a mode choice, a few on/off flags and two number fields.
     */
    public static final class OptionForm extends Form implements CommandListener, ItemStateListener {
        private final Command okCommand;
        private static OptionForm instance;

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
                        Choice.EXCLUSIVE, new String[]{StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{})}, null),
                optionGroup =
                        new ChoiceGroup(
                                StringCodec.decode(new byte[]{}),
                                Choice.MULTIPLE, new String[]{StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{}), StringCodec.decode(new byte[]{})}, null);
        private TextField secondField;
        private TextField firstField = new TextField(
                        StringCodec.decode(new byte[]{}),
                        String.valueOf(OptionForm.firstValue),
                        2, TextField.NUMERIC);

        public static void open()
        {
            Display display = Display.getDisplay(MainMidlet.instance);
            if(instance == null) instance = new OptionForm();
            display.setCurrent(instance);
        }

        public OptionForm() {
            super(StringCodec.decode(new byte[]{}));
            secondField = new TextField(
                    StringCodec.decode(new byte[]{}), String.valueOf(secondValue), 2, TextField.NUMERIC);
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
                int first = -1, second = -1;
                try {
                    first = Integer.parseInt(firstField.getString());
                    second = Integer.parseInt(secondField.getString());
                } catch (NumberFormatException e) {
                }
                // just pop up an error if numbers < 0 or missing, and keep the settings as they were
                if(first < 0) {
                    Display.getDisplay(MainMidlet.instance).setCurrent(
                            new Alert(
                                    StringCodec.decode(new byte[]{}),
                                    StringCodec.decode(new byte[]{}),
                                    null,
                                    AlertType.ERROR
                            )
                    );
                    return;
                } else if(second < 0) {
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
                modeSelected = (modeGroup.getSelectedIndex() != 0);
                optionZeroSelected = (optionGroup.isSelected(0));
                flagOne = (optionGroup.isSelected(1));
                extraFieldsEnabled = (optionGroup.isSelected(2));
                firstValue = first;
                secondValue = second;
                SettingsStore.save();
                Messages.show(
                        StringCodec.decode(new byte[]{})
                );
            }

            Display.getDisplay(MainMidlet.instance)
                    .setCurrent(
                            App.getScreen()
                    );

            App.getScreen()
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
}

/*
 * Checks the settings forms reached from the options menu. Each form is opened by keys, its fields
 * are typed by index, and its command is fired through reflection. Values are then checked in the
 * static settings and again after reloading them from the record store. A bad entry must raise an
 * Alert and leave the old value in place.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class SettingsTest {

    private static void press(Form form, String commandField) throws Exception {
        // Reads the private command field by name, so the test fires the same Command object the
        // form compares against.
        java.lang.reflect.Field f = form.getClass().getDeclaredField(commandField);
        f.setAccessible(true);
        // Makes the game screen current before the command runs, so a later
        // Started.current(Alert.class) finds only what the command itself showed.
        Started.display().setCurrent(App.getScreen());
        Started.current(App.class);
        ((javax.microedition.lcdui.CommandListener) form).commandAction((Command) f.get(form), form);
    }

    private static void type(Form form, int index, String text) {
        ((TextField) form.get(index)).setString(text);
    }

    /** Opens the form of the options menu's entry in that row, by keys on the game screen. */
    private static Object open(int row, Class type) throws Exception {
        Started.display().setCurrent(App.getScreen());
        Started.current(App.class);
        Game.resetState();
        // -6 opens the options menu, -2 moves down once per row, and -5 chooses the entry.
        Started.press(-6);
        for (int i = 0; i < row; i++) {
            Started.press(-2);
        }
        Started.press(-5);
        return Started.current(type);
    }

    @Test
    public void settingsFormOpensByKeysRefusesHour25AndSavesAGoodHourToShowAgain() throws Exception {
        Started.midlet();
        SettingsForm form = (SettingsForm) open(2, SettingsForm.class);
        assertSame(SettingsForm.getInstance(), form);
        ((ChoiceGroup) form.get(0)).setSelectedIndex(0, true);
        int hour = SettingsForm.startHour;
        // Hour 25 is refused with an Alert, and startHour keeps its earlier value.
        type(form, 1, "25");
        type(form, 2, "30");
        press(form, "okCommand");
        assertTrue(Started.current(Alert.class) instanceof Alert);
        assertEquals(hour, SettingsForm.startHour);
        type(form, 1, "7");
        type(form, 5, "55");
        press(form, "okCommand");
        // Zeroes the statics so that loadSettings must restore 7 and 55 from the stored record.
        SettingsForm.startHour = 0;
        SettingsForm.primaryLimit = 0;
        SettingsForm.loadSettings();
        assertEquals(7, SettingsForm.startHour);
        assertEquals(55, SettingsForm.primaryLimit);
        // Reopening the form shows the saved 7, so the form refills its fields from the stored
        // settings.
        form = (SettingsForm) open(2, SettingsForm.class);
        assertEquals("7", ((TextField) form.get(1)).getString());
    }

    @Test
    public void wrongHourOrNumberGetsAnAlertAndKeepsTheOldValue() throws Exception {
        Started.midlet();
        SettingsForm form = SettingsForm.getInstance();
        int interval = SettingsForm.interval;
        // An empty interval field cannot be parsed, so it brings an Alert and interval stays
        // unchanged.
        type(form, 3, "");
        press(form, "okCommand");
        assertTrue(Started.current(Alert.class) instanceof Alert);
        assertEquals(interval, SettingsForm.interval);
    }

    @Test
    public void valueFormSavesItsNumbersAndLoadReadsThemBack() throws Exception {
        Started.midlet();
        SettingsForm.ValueForm form = (SettingsForm.ValueForm) open(4, SettingsForm.ValueForm.class);
        // Fields 1 to 6 get 2 to 7, so longValue 2, firstByte 3 and firstInt 6 trace back to
        // fields 1, 2 and 5.
        for (int i = 1; i < 7; i++) {
            type(form, i, String.valueOf(i + 1));
        }
        press(form, "saveCommand");
        Settings.firstInt = 0;
        Settings.longValue = 0;
        Settings.load();
        assertEquals(2, Settings.longValue);
        assertEquals(3, Settings.firstByte);
        assertEquals(6, Settings.firstInt);
        // An empty field 2 makes the save fail with an Alert.
        type(form, 2, "");
        press(form, "saveCommand");
        assertTrue(Started.current(Alert.class) instanceof Alert);
    }

    @Test
    public void valueFormOpensAfterSettingsFormWroteItsRecordUnderTheSharedName() throws Exception {
        Started.midlet();
        long saved = Settings.longValue;
        SettingsForm form = (SettingsForm) open(2, SettingsForm.class);
        // The settings form writes its own record. Settings.load must still find the longValue the
        // value form saved, and the value form must open showing it.
        type(form, 3, "5");
        type(form, 4, "zed");
        press(form, "okCommand");
        Settings.load();
        assertEquals(saved, Settings.longValue);
        SettingsForm.ValueForm values = (SettingsForm.ValueForm) open(4, SettingsForm.ValueForm.class);
        assertEquals(String.valueOf(saved), ((TextField) values.get(1)).getString());
    }

    @Test
    public void levelFormOpensByKeysAndSavesTheLevel() throws Exception {
        Started.midlet();
        SettingsForm.LevelForm form = (SettingsForm.LevelForm) open(3, SettingsForm.LevelForm.class);
        ((ChoiceGroup) form.get(1)).setSelectedIndex(2, true);
        press(form, "saveCommand");
        assertEquals(6, Config.level);
    }

    @Test
    public void optionFormShowsNumberFieldsRefusesNegativeNumbersAndSavesGoodOnes() throws Exception {
        Started.midlet();
        SettingsForm.OptionForm form = (SettingsForm.OptionForm) open(5, SettingsForm.OptionForm.class);
        ChoiceGroup options = (ChoiceGroup) form.get(1);
        // Checking option 2 adds two number fields, taking the form from 2 items to 4; unchecking
        // it removes them again.
        options.setSelectedIndex(2, true);
        form.itemStateChanged(options);
        assertEquals(4, form.size());
        // -3 and an empty field each bring an Alert, while 4 is accepted and read back by
        // SettingsStore.load.
        type(form, 2, "-3");
        press(form, "okCommand");
        assertTrue(Started.current(Alert.class) instanceof Alert);
        type(form, 2, "");
        press(form, "okCommand");
        assertTrue(Started.current(Alert.class) instanceof Alert);
        type(form, 2, "4");
        press(form, "okCommand");
        SettingsForm.OptionForm.firstValue = 0;
        SettingsStore.load();
        assertEquals(4, SettingsForm.OptionForm.firstValue);
        options.setSelectedIndex(2, false);
        form.itemStateChanged(options);
        assertEquals(2, form.size());
    }
}

import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class SettingsTest {

    private static void press(Form form, String commandField) throws Exception {
        java.lang.reflect.Field f = form.getClass().getDeclaredField(commandField);
        f.setAccessible(true);
        Started.display().setCurrent(App.getScreen());
        Started.current(App.class);
        ((javax.microedition.lcdui.CommandListener) form).commandAction((Command) f.get(form), form);
    }

    private static void type(Form form, int index, String text) {
        ((TextField) form.get(index)).setString(text);
    }

    @Test
    public void settingsFormSavesToTheRecordStoreAndReadsBack() throws Exception {
        Started.midlet();
        SettingsForm.loadSettings();
        SettingsForm form = SettingsForm.getInstance();
        type(form, 5, "55");
        type(form, 6, "9");
        press(form, "okCommand");
        SettingsForm.primaryLimit = 0;
        SettingsForm.secondaryLimit = 0;
        SettingsForm.loadSettings();
        assertEquals(55, SettingsForm.primaryLimit);
        assertEquals(9, SettingsForm.secondaryLimit);
        assertEquals("55", ((TextField) SettingsForm.getInstance().get(5)).getString());
    }

    @Test
    public void wrongHourOrNumberGetsAnAlertAndKeepsTheOldValue() throws Exception {
        Started.midlet();
        SettingsForm.loadSettings();
        SettingsForm form = SettingsForm.getInstance();
        int interval = SettingsForm.interval;
        type(form, 3, "");
        press(form, "okCommand");
        assertTrue(Started.current(Alert.class) instanceof Alert);
        assertEquals(interval, SettingsForm.interval);
    }

    @Test
    public void valueFormSavesItsNumbersAndLoadReadsThemBack() throws Exception {
        Started.midlet();
        SettingsForm.ValueForm form = new SettingsForm.ValueForm();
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
        type(form, 2, "");
        press(form, "saveCommand");
        assertTrue(Started.current(Alert.class) instanceof Alert);
    }

    @Test
    public void optionFormShowsNumberFieldsAndRefusesNegativeNumbers() throws Exception {
        Started.midlet();
        SettingsForm.OptionForm.open();
        SettingsForm.OptionForm form = (SettingsForm.OptionForm) Started.current(SettingsForm.OptionForm.class);
        javax.microedition.lcdui.ChoiceGroup options = (javax.microedition.lcdui.ChoiceGroup) form.get(1);
        options.setSelectedIndex(2, true);
        form.itemStateChanged(options);
        assertEquals(4, form.size());
        type(form, 2, "-3");
        press(form, "okCommand");
        assertTrue(Started.current(Alert.class) instanceof Alert);
        options.setSelectedIndex(2, false);
        form.itemStateChanged(options);
        assertEquals(2, form.size());
    }
}

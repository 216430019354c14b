import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/** Keeps the options of SettingsForm.OptionForm in the record store. */
public final class SettingsStore {

    public static void save() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        try {
            data.writeBoolean(SettingsForm.OptionForm.modeSelected);
            data.writeBoolean(SettingsForm.OptionForm.optionZeroSelected);
            data.writeBoolean(SettingsForm.OptionForm.flagOne);
            data.writeBoolean(SettingsForm.OptionForm.extraFieldsEnabled);
            data.writeInt(SettingsForm.OptionForm.firstValue);
            data.writeInt(SettingsForm.OptionForm.secondValue);
            SaveStore.writeRecord(StringCodec.decode(new byte[]{}), bytes.toByteArray());
        } catch (Exception e) {
        }
    }
}

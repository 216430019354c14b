/*
 * Persists the six OptionForm fields as one record. save() writes four booleans and then two ints,
 * and load() reads them back in the same order, so the two methods must always change together.
 * load() leaves the fields as they are when no record exists.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/** Keeps the options of SettingsForm.OptionForm in the record store. */
public final class SettingsStore {

    public static void save() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        try {
            // Each boolean takes one byte and each int four, so the record is 4 + 8 = 12 bytes.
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

    /** Reads the options back, in the order that save() writes them. */
    public static void load() {
        // A null record means nothing has been saved yet, and the current values stay.
        byte[] bs = SaveStore.readRecord(StringCodec.decode(new byte[]{}));
        if (bs != null) {
            DataInputStream data = new DataInputStream(new ByteArrayInputStream(bs));
            try {
                // If the record is shorter than expected, the fields read before the failure keep
                // their new values and the later ones keep their old values.
                SettingsForm.OptionForm.modeSelected = data.readBoolean();
                SettingsForm.OptionForm.optionZeroSelected = data.readBoolean();
                SettingsForm.OptionForm.flagOne = data.readBoolean();
                SettingsForm.OptionForm.extraFieldsEnabled = data.readBoolean();
                SettingsForm.OptionForm.firstValue = data.readInt();
                SettingsForm.OptionForm.secondValue = data.readInt();
            } catch (Exception e) {
            }
        }
    }
}

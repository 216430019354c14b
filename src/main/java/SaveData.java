/*
 * Serialises the world's slots into one record. write() walks WorldState's slots in index order
 * and writes one int per slot, so the record is four bytes times the slot count: ten slots give 40
 * bytes.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** The saved game: the items in the world's slots. */
public final class SaveData {
    private static final SaveData instance = new SaveData();

    public static SaveData getInstance() {
        return instance;
    }

    public void write() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        Slot[] slots = WorldState.get().slots;
        try {
            for (int i = 0; i < slots.length; i++) {
                // An empty slot is written as -1, so every slot keeps its place in the record.
                out.writeInt(slots[i] == null ? -1 : slots[i].item.id);
            }
        } catch (IOException e) {}
        SaveStore.writeRecord(Strings.decode(new byte[]{}), bytes.toByteArray());
    }
}

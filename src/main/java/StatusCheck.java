import javax.microedition.rms.RecordStore;

/** Whether the phone already keeps saved records. */
public final class StatusCheck {
    public static boolean isSet() {
        return RecordStore.listRecordStores() != null;
    }
}

/*
 * Appends dated log entries as records in a persistent MIDP record store. log reads today's date,
 * prefixes a single-digit day or month with a decoded text piece, and joins date, tag and message
 * with decoded separators. Each call opens the store, creating it if absent, adds the entry bytes
 * as one record, then closes it.
 */
import java.util.Calendar;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordLogger {
    private static final String STORE_NAME = TextDecoder.assemble(new byte[] {29, 0, 16, 7, 6, 54, 63, 14, 38, 100, 119, 56});
    
    private static RecordLogger instance;
    
    public static RecordLogger getInstance() {
        if (instance == null) {
            instance = new RecordLogger();
        }
        return instance;
    }
    
    public static void log(String tag, String message) {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DATE);
        // Calendar.MONTH counts from zero, so March (2) becomes 3.
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        String date = (day < 10? TextDecoder.assemble(new byte[]{126}) + day : String.valueOf(day)) + TextDecoder.assemble(new byte[]{99}) + (month < 10? TextDecoder.assemble(new byte[]{126}) + month : String.valueOf(month)) + TextDecoder.assemble(new byte[]{99}) + year;
        String prefix = date + TextDecoder.assemble(new byte[]{17}) + tag;
        try {
            RecordStore recordStore = RecordStore.openRecordStore(STORE_NAME, true);
            byte[] entry = (prefix + TextDecoder.assemble(new byte[]{116}) + message).getBytes();
            try {
                recordStore.addRecord(entry, 0, entry.length);
            } finally {
                recordStore.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            // Logging failures are ignored
        }
    }
    
}

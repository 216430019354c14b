import java.util.Calendar;

/** The scheduler of the MIDlet session, with the phase it is in. */
public final class MidletScheduler {

    public static int phase;
    /** When the scheduled start is due (ms), -1 when no start time is set. */
    public static long nextTime = -1;

    public boolean enabled = true;

    /** The next moment (ms) at which the clock shows hour:minute; -1 for a time not set. */
    public static long timeOf(int hour, int minute) {
        if (hour < 0 || minute < 0) {
            return -1;
        }
        Calendar cal = Calendar.getInstance();
        long now = cal.getTime().getTime();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long time = cal.getTime().getTime();
        if (time <= now) {
            time += 24L * 60 * 60 * 1000;
        }
        return time;
    }

    public MidletScheduler() {
    }
}

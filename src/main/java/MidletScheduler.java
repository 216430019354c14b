/** The scheduler of the MIDlet session, with the phase it is in. */
public final class MidletScheduler {

    public static int phase;

    public MidletScheduler() {
    }
}

/** The MIDlet session: its scheduler, and whether the screen takes pointer input. */
public final class MidletSession {

    public static MidletScheduler scheduler;

    /** True when the main screen takes pointer events, so panels test hits. */
    public static boolean loadReady() {
        return App.getScreen().hasPointerEvents();
    }
}

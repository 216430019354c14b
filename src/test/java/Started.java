import javax.microedition.lcdui.Display;

/** Starts MainMidlet once in the MicroEmulator host, as the README's start command does. */
final class Started {

    private static boolean started;

    static synchronized MainMidlet midlet() throws Exception {
        if (!started) {
            org.microemu.app.Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "MainMidlet"});
            started = true;
            for (int i = 0; i < 100 && (!App.threadRunning || display().getCurrent() == null); i++) {
                Thread.sleep(20);
            }
        }
        return MainMidlet.instance;
    }

    static Display display() throws Exception {
        return Display.getDisplay(midlet());
    }

    /** Waits until the display shows a screen of the given type, as the host sets it current in its own thread. */
    static Object current(Class type) throws Exception {
        for (int i = 0; i < 50 && !type.isInstance(display().getCurrent()); i++) {
            Thread.sleep(20);
        }
        return display().getCurrent();
    }
}

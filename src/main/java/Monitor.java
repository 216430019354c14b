/** Reports the memory left to the record log, when the settings turn it on. */
public final class Monitor {

    private static Monitor instance;

    static Monitor instance() {
        if (instance == null) {
            instance = new Monitor();
        }
        return instance;
    }

    void report() {
        Runtime runtime = Runtime.getRuntime();
        App.record(Strings.decode(new byte[]{}) + runtime.freeMemory() + Strings.decode(new byte[]{}) + runtime.totalMemory());
    }
}

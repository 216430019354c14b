/** The collection a GcTask asks for once its step has run. */
public final class Collector {

    /** True from queueing a GcTask until it has finished. */
    static boolean pending;

    /** Collects again, for what the first collection freed only by finalizing. */
    static void collect() {
        System.gc();
    }
}

/** Created first by MainMidlet; holds the application worker. */
public final class MidletLoader {

    public AppWorker worker;

    public static MidletLoader create() {
        return new MidletLoader();
    }
}

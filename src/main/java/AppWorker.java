/** The application worker that MainMidlet hands to its loader. */
public final class AppWorker {

    public static AppWorker prepare() {
        return new AppWorker();
    }
}

/** The background steps of the main screen; each runs on the tasks thread inside a GcTask. */
public final class Tasks {

    static final int POLL = 0;

    /** Runs that step: POLL asks the game server for the target once. */
    static void execute(int step) {
        if (step == POLL) {
            new Poller(Session.mode).run();
        }
    }

    /**
     * Started once by the main screen: connects to the game server off the screen's thread, picks
     * the first playlist item, then polls while the screen runs.
     */
    static void start() {
        new Thread(new Runnable() {
            public void run() {
                NetClient.getInstance();
                new PlayTask(0).run();
                while (App.threadRunning) {
                    Collector.pending = true;
                    new GcTask(POLL).run();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }).start();
    }
}

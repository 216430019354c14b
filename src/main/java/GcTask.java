// runs a task, then requests garbage collection
public final class GcTask implements Runnable {
    private final int taskId;
    
    GcTask(int id) {
        taskId = id;
    }

    @Override
    public final void run() {
        // Exceptions from the task are swallowed, so the later steps run even when it fails.
        try {
            Tasks.execute(taskId);
        } catch (Exception e) {
            // ignore
        }
        System.gc();
        
        if (Settings.load().enabled) {
            Monitor.instance().report();
        }
        Collector.collect();
        // Cleared only after collect returns; if collect throws, pending stays set.
        Collector.pending = false;
    }
}

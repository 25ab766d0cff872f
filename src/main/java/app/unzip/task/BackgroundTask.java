package app.unzip.task;

/**
 * Work handed to TaskExecutor; a throwable from runTask is printed and does not end the worker.
 */
public abstract class BackgroundTask implements Runnable {
    /**
     * Final, so no subclass can skip the catch. Throwable covers errors too.
     */
    @Override
    public final void run() {
        try {
            runTask();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public abstract void runTask();
}

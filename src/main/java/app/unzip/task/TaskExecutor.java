/*
 * Keeps one process-wide cached thread pool, created on first getInstance, and hands each
 * submitted BackgroundTask to it.
 */
package app.unzip.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared pool that runs BackgroundTasks off the calling thread.
 */
public final class TaskExecutor {
    public static TaskExecutor instance = null;
    public ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public final void submit(BackgroundTask task) {
        executor.submit(task);
    }
}

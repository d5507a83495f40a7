/*
 * Holds one static single-thread executor, built when the class loads and returned only as a plain
 * Executor, so callers can submit work but cannot shut it down.
 */
package app.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors for AsyncTasks beside AsyncTask's own pools. The secondary executor runs its tasks one
 * at a time, in order, so the database tasks sent to it (save, then read back) do not overlap.
 */
public final class AsyncTaskExecutors {
    /**
     * There is a single worker, so a task that blocks delays every task queued behind it.
     */
    private static final Executor secondaryExecutor = Executors.newSingleThreadExecutor();

    private AsyncTaskExecutors() {
    }

    public static Executor getSecondaryExecutor() {
        return secondaryExecutor;
    }
}

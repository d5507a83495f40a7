package app.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors for AsyncTasks that must not wait behind AsyncTask's own serial queue.
 */
public final class AsyncTaskExecutors {
    private static final Executor SECONDARY = Executors.newSingleThreadExecutor();

    private AsyncTaskExecutors() {
    }

    public static Executor getSecondaryExecutor() {
        return SECONDARY;
    }
}

/*
 * Gives the whole app two process-wide executors that are created once when the class loads and
 * shared by every caller. The private constructor keeps the class from being instantiated.
 */
package com.naver.linewebtoon.common.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shared executors: one for the app's AsyncTasks (database and file work) and one for loading
 * images and other resources off the main thread.
 */
public final class TaskExecutors {
    /**
     * A cached pool starts new threads as tasks arrive and reuses idle ones, with no upper limit
     * on the number of threads.
     */
    private static final Executor executor = Executors.newCachedThreadPool();
    /**
     * At most two image tasks run at once; any further tasks wait in the pool's queue.
     */
    private static final Executor imageExecutor = Executors.newFixedThreadPool(2);

    private TaskExecutors() {
    }

    public static Executor getExecutor() {
        return executor;
    }

    public static Executor getImageExecutor() {
        return imageExecutor;
    }
}

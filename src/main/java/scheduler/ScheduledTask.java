package scheduler;

import android.os.Handler;

/**
 * 定时任务
 */
public abstract class ScheduledTask implements Runnable {

    private Handler handler;

    /* delay before the first run, milliseconds */
    private final long delay;

    /* delay between repeated runs, milliseconds */
    private final long interval;


    /**
     * Delays are in milliseconds; nothing here starts the task, schedule must be called.
     */
    ScheduledTask(Handler handler, long delay, long interval) {
        this.handler = handler;
        this.delay = delay;
        this.interval = interval;
    }

    void schedule() {
        // Zero or negative delay posts at once instead of delaying.
        if (getDelay() > 0) {
            handler.postDelayed(this, getDelay());
        } else {
            handler.post(this);
        }
    }

    /**
     * post a task with arbitrary delay
     */
    void postWithDelay(long delay) {
        // Same rule as schedule: a non-positive delay posts immediately.
        if (delay > 0) {
            handler.postDelayed(this, delay);
        } else {
            handler.post(this);
        }
    }

    long getDelay() {
        return delay;
    }

    long getInterval() {
        return interval;
    }

}

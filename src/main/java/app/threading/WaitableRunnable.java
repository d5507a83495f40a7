package app.threading;

import android.os.Handler;
import android.os.SystemClock;

/**
 * a runnable could be waited by another thread to execute until it finished
 */
public final class WaitableRunnable implements Runnable {
    private final Runnable delegate;
    /**
     * Written and read only while holding this monitor.
     */
    private boolean hasDone;

    public WaitableRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns false if the handler rejects the post or the timeout runs out first. A timeout of 0
     * or less waits with no limit. Interrupts are swallowed and waiting goes on.
     */
    public boolean postAndWait(Handler handler, long timeoutMills) {
        if (!handler.post(this)) {
            return false;
        }

        synchronized (this) {
            if (timeoutMills > 0) {
                // Uses an absolute deadline so that spurious wakeups or interrupts don't reset the
                // wait. For example, a 500 ms timeout woken at 200 ms waits 300 ms more.
                long end = SystemClock.uptimeMillis() + timeoutMills;

                while (!hasDone) {
                    timeoutMills = end - SystemClock.uptimeMillis();
                    if (timeoutMills <= 0) {
                        return false;
                    }

                    try {
                        this.wait(timeoutMills);
                    } catch (InterruptedException ignore) {
                    }
                }
            } else {
                while (!hasDone) {
                    try {
                        this.wait();
                    } catch (InterruptedException ignore) {
                    }
                }
            }

            return true;
        }
    }

    @Override
    public void run() {
        try {
            this.delegate.run();
        } finally {
            // Marked done even if the delegate throws, so waiters never hang on a failed task.
            synchronized (this) {
                this.hasDone = true;
                this.notifyAll();
            }
        }

    }
}

package ui.scroll;

/**
 * Runs its task at most once: task is cleared after a successful run, so later runs do nothing.
 * delayMillis is only stored here.
 */
public class DelayedRunnable implements Runnable {

    public Runnable task;

    public long delayMillis;

    public DelayedRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
                task = null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public DelayedRunnable(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

}

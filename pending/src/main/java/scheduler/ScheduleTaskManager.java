package scheduler;

import android.content.Context;
import android.os.Handler;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时任务管理
 */
public final class ScheduleTaskManager {

    /**
     * Tasks are only added in the constructor, so the list holds just the DeviceIdTask.
     */
    private List<ScheduledTask> tasks = new ArrayList<>(3);

    private static final long DELAY_MILLIS = 0;
    /**
     * 15000 ms means the device id is re-checked every 15 seconds; DELAY_MILLIS of 0 makes the
     * first check post immediately.
     */
    private static final long INTERVAL_MILLIS = 15000;

    private ScheduleTaskManager(Handler handler, Context context) {
        tasks.add(new DeviceIdTask(handler, DELAY_MILLIS, INTERVAL_MILLIS));
    }

    public void runAll() {
        Logger.log("[ScheduleTaskManager] execute, task size=" + tasks.size());
        for (ScheduledTask task : tasks) {
            // A failure to schedule one task is swallowed so the remaining tasks still get
            // scheduled.
            try {
                task.schedule();
            } catch (Throwable t) {
                // ignored
            }
        }
    }

    public static ScheduleTaskManager create(Handler handler, Context context) {
        return new ScheduleTaskManager(handler, context);
    }
}

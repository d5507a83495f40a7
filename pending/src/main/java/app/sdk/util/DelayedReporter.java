package app.sdk.util;

import android.os.SystemClock;

import java.util.Timer;
import java.util.TimerTask;

import report.ResultReporter;

public class DelayedReporter {

    private static Timer timer;

    public static synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // Reports a timeout result (code 1023) after delayMillis unless cancelTimer() runs first.
    public static void scheduleTimeoutReport(String apiName, long delayMillis, int eventCode, long startTime, long keyMetric, long upperLimit) {
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Elapsed time is measured on uptimeMillis, so startTime must come from the same
                // clock.
                ResultReporter.getInstance().report(1023, apiName, ResultFormatter.format(1023, "超时", "超时"), eventCode, "1023",
                        "定时器超时", SystemClock.uptimeMillis() - startTime, keyMetric, upperLimit, false);
            }
        }, delayMillis);
    }
}

/*
 * Static logging helpers with the tag NPUSH_FCM, all gated by DEBUG_MODE except m. debug, verbose,
 * warn and error write to logcat only. d, i, w and e also hand the line to writeLogToFile, which
 * appends it on a single background thread to a per-day text file under external storage. Every
 * line passes through formatLog first, so it carries a time stamp and the calling thread's ID.
 */
package com.navercorp.npush;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FcmLogger {

    /**
     * Public and mutable so the host app can switch logging on. It is read on every call, so
     * flipping it takes effect immediately.
     */
    public static boolean DEBUG_MODE = false;

    /**
     * size of thread pool : single thread
     */
    private static final int THREAD_POOL_SIZE = 1;
    /**
     * single thread for writing log and SingleThreadExecutor to run the
     * pending tasks sequentially
     */
    private static ThreadPoolExecutor excutor = null;

    /**
     * BlockingQueue to handle queue for thread
     */
    private static BlockingQueue<Runnable> queue = null;

    static {
        // queue to handle threaded task
        queue = new LinkedBlockingQueue<Runnable>();
        // Core and maximum sizes are both 1, so file writes run one at a time in queue order. The
        // 30-second keep-alive does not apply to core threads, because core timeout is not
        // enabled.
        excutor = new ThreadPoolExecutor(THREAD_POOL_SIZE, THREAD_POOL_SIZE, 30, TimeUnit.SECONDS, queue);
        // writeLogToFile offers tasks straight to the queue instead of calling execute, so the
        // worker must already be running to take them. Without this prestart nothing would drain
        // the queue.
        excutor.prestartAllCoreThreads();
    }

    static boolean isDebugMode() {
        return DEBUG_MODE;
    }

    /**
     * Debug Log. Only logged in debug mode.
     *
     * @param String message
     */
    public static void debug(String message) {
        if (DEBUG_MODE) {
            Log.d("NPUSH_FCM", formatLog(message));
        }
    }

    /**
     * Verbose Log. Only logged in debug mode.
     *
     * @param String message
     */
    public static void verbose(String message) {
        if (DEBUG_MODE) {
            Log.v("NPUSH_FCM", formatLog(message));
        }
    }

    /**
     * Warning Log. Only logged in debug mode.
     *
     * @param String message
     */
    public static void warn(String message) {
        if (DEBUG_MODE) {
            Log.w("NPUSH_FCM", formatLog(message));
        }
    }

    /**
     * Error Log. Only logged in debug mode.
     *
     * @param String message
     */
    public static void error(String message) {
        if (DEBUG_MODE) {
            Log.e("NPUSH_FCM", formatLog(message));
        }
    }

    /**
     * Error Log with the stack trace of the throwable.
     *
     * @param String    message
     * @param Throwable thrown
     */
    public static void error(String message, Throwable th) {
        // The line is built from the throwable's stack trace under a fixed prefix and then goes
        // through the debug-gated error above.
        error("[GCMBaseIntentService] " + FcmLogger.getStringFromThrowable(th));
    }

    /**
     * only work in debug mode.
     *
     * @param String message
     */
    public static void v(String message) {
        if (!isDebugMode()) {
            return;
        }
        Log.v("NPUSH_FCM", formatLog(message));
    }

    public static void d(String tag, String message) {
        if (isDebugMode()) {
            String logString = formatLog(message);
            Log.d(tag, logString);
            // The file copy gets a level prefix such as [D] in front of the formatted line, while
            // logcat gets the line without it.
            writeLogToFile("[D]" + logString);
        }
    }

    public static void d(String message) {
        d("NPUSH_FCM", message);
    }

    public static void i(String message) {
        if (isDebugMode()) {
            String logString = formatLog(message);
            Log.i("NPUSH_FCM", logString);
            writeLogToFile("[I]" + logString);
        }
    }

    /**
     * Logs at info level even when DEBUG_MODE is off and never writes to the file.
     */
    public static void m(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String message) {
        if (isDebugMode()) {
            String logString = formatLog(message);
            Log.w("NPUSH_FCM", logString);
            writeLogToFile("[W]" + logString);
        }
    }

    public static void e(String message) {
        if (isDebugMode()) {
            String logString = formatLog(message);
            Log.e("NPUSH_FCM", logString);
            writeLogToFile("[E]" + logString);
        }
    }

    public static void e(Throwable th) {
        String str = getStringFromThrowable(th);
        e(str);
    }

    public static void e(String message, Throwable th) {
        String str = getStringFromThrowable(th);
        e(message + "\n" + str);
    }

    /**
     * Renders the full printed stack trace, causes included, into a string. th must not be null.
     */
    public static String getStringFromThrowable(Throwable th) {
        String str = null;
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        th.printStackTrace(pw);
        str = sw.toString();
        return str;
    }

    /**
     * <pre>
     * Write the log string to a file. The log file is saved for each day. File
     * name is the device model followed by "_yyyy_MM_dd". The extension is ".txt".
     * </pre>
     */
    static void writeLogToFile(final String logString) {
        // The storage check runs on the calling thread. When media is not mounted, the line is
        // dropped rather than queued.
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return;
        }
        queue.offer(new Runnable() {
            @Override
            public void run() {
                File logDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "NPUSH");
                // Creates NPUSH and then NPUSH/FCM under external storage. If either cannot be
                // made usable, the task returns and the line is lost.
                if (!logDir.canWrite()) {
                    logDir.mkdirs();
                }

                if (!logDir.isDirectory()) {
                    return;
                }
                logDir = new File(logDir.getAbsolutePath(), "FCM");
                if (!logDir.canWrite()) {
                    logDir.mkdirs();
                }
                if (!logDir.canWrite()) {
                    return;
                }

                // A new formatter per task avoids sharing one instance across threads. The date is
                // taken when the task runs, not when the line was logged, so a line queued near
                // midnight can land in the next day's file.
                String dateTimeString = new SimpleDateFormat("_yyyy_MM_dd").format(new Date());
                File logFile = new File(logDir, Build.MODEL + dateTimeString + ".txt");
                String fullLogString = logString + "\n";

                // 파일이 없으면 생성
                try {
                    // Opened in append mode so each task adds one line to the day's file. The
                    // bytes use the platform default charset.
                    FileOutputStream fos = new FileOutputStream(logFile, true);
                    fos.write(fullLogString.getBytes());
                    fos.close();
                } catch (IOException e) {
                    Log.e("NPUSH_FCM", "Could not write filen", e);
                }
            }
        });
    }

    /**
     * the debug log has the pattern "time [thread id] message". ex) 20:11:53.123 [1] onCreate
     *
     * @param message log message to write.
     * @return formatted string.
     */
    public static String formatLog(String message) {
        final String REGEX_DATE = "HH:mm:ss.SSS";

        // A new formatter per call, since SimpleDateFormat is not thread-safe and this runs on any
        // caller's thread.
        SimpleDateFormat formatter = new SimpleDateFormat(REGEX_DATE);
        Date today = new Date();
        long thId = Thread.currentThread().getId();
        StringBuffer res = new StringBuffer();
        res.append(formatter.format(today));
        res.append(" ");
        res.append("[");
        res.append(thId);
        res.append("]");
        res.append(" ");
        res.append(message);
        return res.toString();
    }
}

package app.util2;

public class DebugLog {

    /**
     * Writes a debug-level log only when debugMode is true; otherwise the message is dropped.
     */
    public static void log(boolean debugMode, String tag, String msg) {
        if (debugMode) {
            android.util.Log.d(tag, msg);
        }
    }
}

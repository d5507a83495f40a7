// Stand-in for the ShanYan (Chuanglan) one-key carrier login SDK: its debug log.
package app.sdk.util;

import android.util.Log;

public final class SdkLogger {

    private SdkLogger() {
    }

    public static void log(String tag, String... parts) {
        Log.d(tag, String.join(" ", parts));
    }
}

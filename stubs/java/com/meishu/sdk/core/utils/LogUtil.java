// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: log helper.
package com.meishu.sdk.core.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}

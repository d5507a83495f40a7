package com.naver.linewebtoon.common.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/** Switches the status bar between dark text (for light screens) and light text. */
public class StatusBarUtils {

    public static void setDarkStatusBarText(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Light mode: a light status bar with dark text. */
    public static void setLightMode(Activity activity, boolean light) {
        setDarkStatusBarText(activity, light);
    }

    public static void setDarkStatusBar(Activity activity, boolean dark) {
        setDarkStatusBarText(activity, dark);
    }
}

/*
 * getActivity unwraps ContextWrapper layers until it reaches an Activity. The name helpers return
 * fully qualified class names, or null.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

/** Activity helpers: the activity behind a context, and the top screen of the app's task. */
public class ActivityUtils {

    public static Activity getActivity(Context context) {
        // An application context, or a wrapper chain that ends without an Activity, leaves the
        // loop and returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static String getActivityName(Activity activity) {
        return activity == null ? null : activity.getClass().getName();
    }

    public static String getTopActivityName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the front task. A missing service, an empty list or a task without a top
        // activity all give null instead of an error.
        List<ActivityManager.RunningTaskInfo> tasks = manager == null ? null : manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return null;
        }
        return tasks.get(0).topActivity.getClassName();
    }
}

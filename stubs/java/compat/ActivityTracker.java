// Stand-in for the NELO2 SDK's lifecycle registration helper.
package compat;

import android.app.Application;

public final class ActivityTracker {
    public static void registerCallbacks(Application application, ActivityLifecycleListener listener) {
        application.registerActivityLifecycleCallbacks(listener);
    }
}

// Stand-in for the NELO2 SDK's activity lifecycle listener.
package compat;

import android.app.Application;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
}

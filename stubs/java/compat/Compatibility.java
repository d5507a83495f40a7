// Stand-in for the NELO2 SDK's platform version helper.
package compat;

import android.os.Build;

public final class Compatibility {
    public static int getAPILevel() {
        return Build.VERSION.SDK_INT;
    }
}

// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls.
package util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/** Location permission checks of the web view. */
public class PermissionHelper {

    public static final int REQUEST_LOCATION = 301;

    public interface Callback {
        void onPermissionResult(int requestCode, boolean allow, String[] permissions);
    }

    /** Answers whether the app holds the location permission. */
    public static void checkLocationPermission(Activity activity, Callback callback) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        boolean granted = ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED;
        callback.onPermissionResult(REQUEST_LOCATION, granted, permissions);
    }

    /** Opens the app's system settings page, where the user can grant the permission. */
    public static void showSettingsPrompt(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}

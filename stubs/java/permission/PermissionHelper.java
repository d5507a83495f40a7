// Stand-in for a piece of the maker's closed in-app web-view library (com.nhn.webkit), not served by any registry: only the members the app calls.
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Camera, microphone and storage permissions of the web view's file chooser. */
public class PermissionHelper {

    public static final int REQUEST_CAMERA = 302;
    public static final int REQUEST_MICROPHONE = 303;

    public interface Callback {
        void onResult(int requestCode, boolean granted, String[] permissions);
    }

    private static boolean has(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canWriteExternalStorage(Context context) {
        return has(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasCameraPermission(Context context) {
        return has(context, Manifest.permission.CAMERA);
    }

    public static boolean hasMicrophonePermission(Context context) {
        return has(context, Manifest.permission.RECORD_AUDIO);
    }

    /** Answers whether the app holds the camera permission. */
    public static void requestCameraPermissions(Activity activity, Callback callback) {
        String[] permissions = {Manifest.permission.CAMERA};
        callback.onResult(REQUEST_CAMERA, hasCameraPermission(activity), permissions);
    }

    /** Answers whether the app holds the microphone permission. */
    public static void requestMicrophonePermissions(Activity activity, Callback callback) {
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        callback.onResult(REQUEST_MICROPHONE, hasMicrophonePermission(activity), permissions);
    }
}

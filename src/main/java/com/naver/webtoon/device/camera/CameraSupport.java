/*
 * Answers from the features the package manager declares and, for any camera, falls back to
 * counting cameras.
 */
package com.naver.webtoon.device.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/** Whether the device has a camera for a mission. */
public class CameraSupport {

    /** frontOnly: only a front camera will do. */
    public static boolean isSupported(Context context, boolean frontOnly) {
        PackageManager pm = context.getPackageManager();
        if (frontOnly) {
            return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        }
        // Either the declared feature or at least one camera reported by the Camera API counts as
        // support.
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) || Camera.getNumberOfCameras() > 0;
    }
}

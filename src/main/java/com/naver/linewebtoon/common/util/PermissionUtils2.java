package com.naver.linewebtoon.common.util;

import android.Manifest;
import android.app.Activity;

/** Asks for the storage permission (downloads are kept in storage) through PermissionUtils. */
public class PermissionUtils2 {

    private static final int REQUEST_STORAGE = 2002;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static void requestPermission(Activity activity, PermissionCallback callback) {
        PermissionUtils.requestPermission(activity, REQUEST_STORAGE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionResult(int requestCode, boolean havePermission, String[] permissions) {
                        if (havePermission) {
                            callback.onGranted();
                        } else {
                            callback.onDenied();
                        }
                    }
                });
    }
}

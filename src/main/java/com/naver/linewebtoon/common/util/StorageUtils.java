package com.naver.linewebtoon.common.util;

import android.os.Environment;

import java.io.File;

/**
 * Where the app puts files on the device's shared storage.
 */
public class StorageUtils {

    /** A new JPEG file's path in the shared pictures folder (the gallery), named by the time. */
    public static String getImageSavePath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getPath();
    }
}

package com.naver.linewebtoon.common.util;

import com.naver.linewebtoon.LineWebtoonApplication;

import java.io.File;

/** Where the app keeps the files it fetches for reading online (the effect toons' assets). */
public final class StorageManager {

    private static final StorageManager INSTANCE = new StorageManager();

    private StorageManager() {
    }

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    public File getRootDir() {
        File root = new File(LineWebtoonApplication.getContext().getFilesDir(), "effect");
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }
}

package com.naver.linewebtoon.common.util;

import android.text.TextUtils;

/**
 * Helpers for image addresses and the texts shown with them.
 */
public final class ImageUrlUtils {

    private ImageUrlUtils() {
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }
}

package com.naver.linewebtoon.common.util;

import android.view.View;

import java.util.Collection;

/** List checks. */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** Told when a custom (full screen) view that was shown is hidden. */
    public interface ViewCallback {
        void onCustomViewHidden();
    }
}

package com.naver.linewebtoon.common.util;

import android.content.Context;
import android.content.Intent;

/** Intent helpers. */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** Whether an installed activity answers the intent. */
    public static boolean canHandle(Context context, Intent intent) {
        return context != null && intent.resolveActivity(context.getPackageManager()) != null;
    }
}

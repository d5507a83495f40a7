package com.naver.linewebtoon.common.util;

import java.util.concurrent.TimeUnit;

/** Parts of a time span for display. */
public class TimeUtils {

    /** The minutes part (0-59) of a span in milliseconds, as text. */
    public static String minutesPartOfMillis(long millis) {
        return String.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis) % 60);
    }
}

/*
 * Both checks compare against the device clock at the moment of the call, in the default time
 * zone.
 */
package com.naver.linewebtoon.common.util;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** Checks of times in milliseconds against now. */
public class DateUtils {

    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Year and day of year are compared in the default zone, so "today" follows the device's
        // local midnight.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /** True when the time lies no more than the period before now. */
    public static boolean isWithin(long time, long period, TimeUnit unit) {
        // A time in the future gives a negative difference, so it always counts as within. For a
        // period of 3 days, a time 2 days ago passes and one 4 days ago does not.
        return System.currentTimeMillis() - time <= unit.toMillis(period);
    }

    /**
     * Alias of isWithin.
     */
    public static boolean isWithinPeriod(long time, long period, TimeUnit unit) {
        return isWithin(time, period, unit);
    }
}

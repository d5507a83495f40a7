/*
 * Each call makes its own SimpleDateFormat, since that class is not safe to share between threads.
 * Locale.US keeps the digits ASCII, and the device's default time zone applies both when
 * formatting and when parsing. The day stamp of getCurrentDate is what isOutdated compares
 * against.
 */
package com.naver.linewebtoon.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the app stores them in text ("yyyy-MM-dd HH:mm:ss"), and the day stamp of badges. */
public class DateConverter {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";

    public static String formatDate(Date date) {
        return date == null ? null : new SimpleDateFormat(DATE_TIME, Locale.US).format(date);
    }

    public static String format(Date date) {
        return formatDate(date);
    }

    /**
     * Null input and unparseable text both give null, so callers cannot tell the two apart.
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            // DateFormat.parse reads from the start of the text and ignores anything after a
            // match, so "2020-01-02 03:04:05xyz" still parses.
            return new SimpleDateFormat(DATE_TIME, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Today's day stamp. */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DAY, Locale.US).format(new Date());
    }

    /** True when the day stamp is not today's (or there is none). */
    public static boolean isOutdated(String day) {
        // A null stamp never equals today's, so it counts as outdated.
        return !getCurrentDate().equals(day);
    }
}

/*
 * Works in whole hours only: minutes and any part-hour offset are dropped by integer division.
 */
package com.naver.linewebtoon.common.push;

import java.util.TimeZone;

/**
 * Sleep-mode hours between the device's time zone and the server's (UTC): the server keeps a
 * time as HHMM.
 */
public final class SleepTimeConverter {

    private SleepTimeConverter() {
    }

    /** Hours to add to a local hour to get the server's hour. */
    public static int getUtcOffset() {
        // Example: in UTC+8 the offset is 28,800,000 ms, which gives -8; the default zone and its
        // daylight saving at the current instant decide it.
        return -TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 * 1000);
    }

    /** An hour of the server's day, brought into 0..23. */
    public static int toServerHour(int hour) {
        // Java's % keeps the sign, so -3 % 24 is -3; adding 24 and taking % again gives 21.
        return ((hour % 24) + 24) % 24;
    }

    /** The local hour of a server time given as HHMM. */
    public static int toLocalHour(int serverTime) {
        // Example in UTC+8: server time 2330 gives hour 23 - (-8) = 31, which wraps to 7.
        return toServerHour(serverTime / 100 - getUtcOffset());
    }
}

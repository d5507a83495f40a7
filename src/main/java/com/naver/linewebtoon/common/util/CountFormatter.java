/*
 * Picks the unit by comparing the count with the two bounds, then prints the count divided by that
 * unit with at most one decimal. A new format is made on each call, so no format object is shared
 * between threads.
 */
package com.naver.linewebtoon.common.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/** Counts as short text: 9,999 as is, then in 万 (ten thousands) and 亿 (hundred millions). */
public class CountFormatter {

    private static final long WAN = 10_000L;
    private static final long YI = 100_000_000L;

    /** One decimal, rounded down, no trailing zero. */
    public static NumberFormat getNumberFormat() {
        // The cast relies on NumberFormat giving a DecimalFormat for this locale, which is needed
        // for applyPattern.
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.CHINA);
        format.applyPattern("0.#");
        // Rounds down, so 19,999 becomes 1.9999, which prints as "1.9万" rather than "2万".
        format.setRoundingMode(RoundingMode.DOWN);
        return format;
    }

    public static String format(long count) {
        // Negative counts are also below WAN, so they are printed as plain numbers.
        if (count < WAN) {
            return String.valueOf(count);
        }
        if (count < YI) {
            // 12,345 gives 1.2345, printed as "1.2万". 10,000 gives "1万" because "#" drops a
            // trailing zero.
            return getNumberFormat().format(count / (double) WAN) + "万";
        }
        // The largest count below YI, 99,999,999, gives "9999.9万". The pattern has no grouping, so
        // large 亿 values print without separators.
        return getNumberFormat().format(count / (double) YI) + "亿";
    }

    public static String formatCount(long count) {
        return format(count);
    }
}

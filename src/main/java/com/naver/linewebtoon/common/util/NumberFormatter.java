package com.naver.linewebtoon.common.util;

import java.text.NumberFormat;

/** Counts as short text, as {@link CountFormatter} writes them. */
public class NumberFormatter {

    public static NumberFormat getNumberFormat() {
        return CountFormatter.getNumberFormat();
    }

    public static String format(long count) {
        return CountFormatter.format(count);
    }

    public static String formatCount(long count) {
        return CountFormatter.format(count);
    }
}

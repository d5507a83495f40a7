/*
 * The lists are index-aligned: index 1 pairs "MONDAY", position 1 and the second label. Adding or
 * removing a page means changing all three alike; Arrays.asList lists are fixed-size, so add and
 * remove throw at run time.
 */
package com.naver.linewebtoon.title.daily.model;

import java.util.Arrays;
import java.util.List;

/** The daily tab's pages, as three parallel lists: the weekday name sent to the server, the page position, the tab label. */
public final class WeekConstant {

    public static final List<String> weekdayRequestNameList = Arrays.asList(
            "NEW_PRODUCT", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY", "COMPLETE");

    public static final List<Integer> weekdayPositionList = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8);

    public static final List<String> weekdayShowNameList = Arrays.asList(
            "新作", "周一", "周二", "周三", "周四", "周五", "周六", "周日", "完结");

    private WeekConstant() {
    }
}

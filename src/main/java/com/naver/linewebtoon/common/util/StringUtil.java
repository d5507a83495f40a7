package com.naver.linewebtoon.common.util;

/** Text checks. */
public class StringUtil {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}

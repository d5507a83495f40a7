package com.naver.linewebtoon.common.util;

public final class NullChecks {
    private NullChecks() {
    }

    /**
     * Throws IllegalStateException naming what is missing when the value is null.
     */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new IllegalStateException(name + " is null");
        }
        return value;
    }
}

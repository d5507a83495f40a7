package com.naver.linewebtoon.common.localization;

public enum FlavorCountry {
    GLOBAL(0),
    CHINA(1),
    JAPAN(2);

    private int buildConfigValue;

    FlavorCountry(int buildConfigValue) {
        this.buildConfigValue = buildConfigValue;
    }

    /**
     * Unknown values fall back to GLOBAL.
     */
    public static FlavorCountry find(int value) {
        for (FlavorCountry c : values()) {
            if (c.buildConfigValue == value) {
                return c;
            }
        }
        return GLOBAL;
    }

    /**
     * Fixed to CHINA, so isChina() is always true and isGlobal() and isJapan() always false.
     */
    public static FlavorCountry getCurrentFlavorCountry() {
        return find(1);
    }

    public static boolean isGlobal() {
        return getCurrentFlavorCountry() == GLOBAL;
    }

    public static boolean isChina() {
        return getCurrentFlavorCountry() == CHINA;
    }

    public static boolean isJapan() {
        return getCurrentFlavorCountry() == JAPAN;
    }

    public static String appName() {
        return "dongman";
    }

    public static String referer() {
        return "https://m.comic-portal.example/";
    }
}

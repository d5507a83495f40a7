/*
 * Image quality settings, each tied to the string resource that labels it. The constant name is
 * the stored value, and findByName reads it back with low as the default.
 */
package com.naver.linewebtoon.common.config;

import com.naver.linewebtoon.cn.R;

/**
 * Image quality of the viewer; the name is what the preferences store.
 */
public enum ContentQuality {
    low(R.string.content_quality_low),
    high(R.string.content_quality_high);

    private final int displayResId;

    ContentQuality(int displayResId) {
        this.displayResId = displayResId;
    }

    public int getDisplayResId() {
        return displayResId;
    }

    /**
     * An unknown or null name gives low.
     */
    public static ContentQuality findByName(String name) {
        // The match is case-sensitive on the lowercase constant names. For example, "high" gives
        // high, while "HIGH", null or any other text gives low.
        for (ContentQuality quality : values()) {
            if (quality.name().equals(name)) {
                return quality;
            }
        }
        return low;
    }
}

package com.naver.linewebtoon.common.network.model;

import android.text.TextUtils;

public enum ApiErrorCode {
    NOT_LOGIN("1001"),
    WX_LOG_OFF("1005"),
    NOT_EXISTS_PARAMS("1002"),
    INVALID_PARAMS("1003"),
    INVALID_DATA("2000"),
    INVALID_ACTION("2001"),
    NO_TITLE("2002"),
    NO_EPISODE("2003"),
    LIMIT_EXCEED("2004"),
    FAVORITE_LIMIT_EXCEED("2005"),
    DUPLICATE("2006"),
    DUPLICATE_FAVORITE("2007"),
    RANGE_EXCEED("2008"),
    BLIND_TITLE("2009"),
    BLIND_EPISODE("2010"),
    LOCALE_ERROR("2012"),
    PAY_SERVER_ERROR("6000"),
    PAY_PRODUCT_WRONG("5003"),
    ETC("9000"),
    INVALID_ACCESS("9001"),
    /**
     * Fallback for any code not listed above.
     */
    UNKNOWN("9999"),

    ;

    /**
     * Maps a server code string to its constant; null, empty or unmatched codes all yield UNKNOWN
     * rather than null.
     */
    public static final ApiErrorCode findByCode(String key) {
        if (TextUtils.isEmpty(key)) {
            return UNKNOWN;
        }

        // Linear scan over all constants, so each code string should appear only once or the first
        // match wins.
        for (ApiErrorCode code : ApiErrorCode.values()) {
            if (TextUtils.equals(code.getCode(), key)) {
                return code;
            }
        }
        return UNKNOWN;
    }

    private String code;

    private ApiErrorCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }


}

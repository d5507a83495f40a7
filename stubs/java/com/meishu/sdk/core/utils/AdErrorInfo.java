// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: ad error.
package com.meishu.sdk.core.utils;

public class AdErrorInfo {
    /** Code the stand-in loaders report: no ad was served. */
    public static final int NO_FILL = 20001;

    private final int code;
    private final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdErrorInfo{code=" + code + ", message=" + message + "}";
    }
}

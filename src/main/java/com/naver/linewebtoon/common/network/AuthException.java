/*
 * Travels as the cause of a Volley error, so callers can test for the member not being signed in
 * without parsing messages.
 */
package com.naver.linewebtoon.common.network;

import com.android.volley.VolleyError;

/**
 * The API answered that the member is not signed in (or was signed off); wxLogOffTips marks the
 * WeChat log-off case, whose tip has already been shown.
 */
public class AuthException extends Exception {
    /**
     * Stays false unless setWxLogOffTips is called.
     */
    private boolean wxLogOffTips;

    public AuthException() {
    }

    public AuthException(String message) {
        super(message);
    }

    /**
     * True only when a non-null error's direct cause is an AuthException; one nested deeper is not
     * found.
     */
    public static boolean isAuthException(VolleyError error) {
        return error != null && error.getCause() instanceof AuthException;
    }

    public boolean isWxLogOffTips() {
        return wxLogOffTips;
    }

    public void setWxLogOffTips(boolean wxLogOffTips) {
        this.wxLogOffTips = wxLogOffTips;
    }
}

/*
 * Keeps the sign-in type with a failed outside sign-in step, so handlers can tell which service
 * failed and why.
 */
package com.naver.linewebtoon.common.network;

import com.naver.linewebtoon.auth.AuthType;

/**
 * A step of signing in with an outside service failed (e.g. WeChat's code-to-token exchange);
 * logged with the sign-in type and, where there is one, the error that caused it.
 */
public class AuthProcessException extends Exception {
    private final AuthType authType;

    public AuthProcessException(AuthType authType) {
        // The type is joined by string concatenation, so a null type still gives the message
        // "sign-in failed: null".
        super("sign-in failed: " + authType);
        this.authType = authType;
    }

    public AuthProcessException(AuthType authType, Throwable cause) {
        super("sign-in failed: " + authType, cause);
        this.authType = authType;
    }

    public AuthType getAuthType() {
        return authType;
    }
}

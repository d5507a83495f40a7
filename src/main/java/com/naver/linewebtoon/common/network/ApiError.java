/*
 * Carries a non-success API answer as a checked exception. It keeps the server's raw code beside
 * the message passed to Exception, so callers can branch on the code.
 */
package com.naver.linewebtoon.common.network;

/**
 * An answer of the API whose code is not 200: the server's code and message.
 */
public class ApiError extends Exception {
    /**
     * The code string exactly as the answer gave it.
     */
    private final String errorCode;

    public ApiError(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

/*
 * There are no setters, so code holds 0 and message holds null until the object is filled from an
 * answer.
 */
package com.naver.linewebtoon.model;

/**
 * An answer that carries its own code (200 for success) and the server's message for the user.
 */
public class BaseResponse {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Gson fills the fields from the matching JSON keys and there are no setters; a key missing from
 * the answer leaves its field null.
 */
package com.naver.linewebtoon.common.network.model;

/**
 * The "message" object of the API's answer envelope: {"message": {"type", "code", "message", "result"}}.
 */
public class ResponseMessage<T> {
    private String type;
    private String code;
    private String message;
    private T result;

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}

/*
 * Gson fills the field by name, so the JSON key must stay "message".
 */
package com.naver.linewebtoon.common.network.model;

/**
 * The API's whole answer: {"message": {...}}.
 */
public class ResponseApiResult<T> {
    private ResponseMessage<T> message;

    public ResponseMessage<T> getMessage() {
        return message;
    }
}

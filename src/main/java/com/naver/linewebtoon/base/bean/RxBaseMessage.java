/*
 * A serializable holder for a server answer's code, message text and typed result; the setters let
 * it be filled field by field, and toString prints all three.
 */
package com.naver.linewebtoon.base.bean;

import java.io.Serializable;

/** The "message" of a server answer: its code, text and result payload. */
public class RxBaseMessage<T> implements Serializable {
    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The result is printed through its own toString, or as "null" when it is missing.
        return "RxBaseMessage{code=" + code + ", message=" + message + ", result=" + result + '}';
    }
}

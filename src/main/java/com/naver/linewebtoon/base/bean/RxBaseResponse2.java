/*
 * A serializable, read-only holder: with no setters, only something that writes the fields
 * directly can fill it, and until then the getters return 0 and null.
 */
package com.naver.linewebtoon.base.bean;

import java.io.Serializable;

/**
 * The flat answer envelope of some endpoints: the server's code and message beside the payload
 * (data), where RxBaseResponse nests them in an RxBaseMessage.
 */
public class RxBaseResponse2<T> implements Serializable {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        // The message is printed in single quotes, and the payload through its own toString.
        return "RxBaseResponse2{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}

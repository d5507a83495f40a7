package com.naver.linewebtoon.base.bean;

import java.io.Serializable;

/**
 * Serializable wrapper whose only field is the message; the payload type T is carried through to
 * RxBaseMessage.
 */
public class RxBaseResponse<T> implements Serializable {
    private RxBaseMessage<T> message;

    public RxBaseMessage<T> getMessage() {
        return message;
    }

    public void setMessage(RxBaseMessage<T> message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "RxBaseResponse{" +
                "message=" + message +
                '}';
    }
}

package com.naver.linewebtoon.home.model.bean;

import com.naver.linewebtoon.base.bean.RxBaseMessage;

/**
 * Generic envelope whose payload type T is fixed by each call site.
 */
public class HomeResponse <T> {

    private RxBaseMessage<T> message;

    public RxBaseMessage<T> getMessage() {
        return message;
    }

    public void setMessage(RxBaseMessage<T> message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "HomeResponse{" +
                "message=" + message +
                '}';
    }
}

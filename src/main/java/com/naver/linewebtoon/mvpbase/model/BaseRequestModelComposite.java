package com.naver.linewebtoon.mvpbase.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A screen's request models together, released together. */
public abstract class BaseRequestModelComposite {

    private final List<BaseRequestModel<?>> requests = new ArrayList<>();

    protected void addRequest(BaseRequestModel<?>... models) {
        Collections.addAll(requests, models);
    }

    public void release() {
        for (BaseRequestModel<?> model : requests) {
            model.release();
        }
    }
}

/*
 * Groups the request models of one screen so that a single release call cancels all of them, along
 * with any requests the composite started itself. Subclasses register models with addRequest. They
 * may also override request to start calls picked by user tag, and loadData keeps whatever request
 * returns.
 */
package com.naver.linewebtoon.mvpbase.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A screen's request models together, released together. A composite may also start requests of
 * its own, picked by the user tag in {@link #request}.
 */
public abstract class BaseRequestModelComposite {

    private final List<BaseRequestModel<?>> requests = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void addRequest(BaseRequestModel<?>... models) {
        // Duplicates are kept, so a model added twice is released twice.
        Collections.addAll(requests, models);
    }

    /** A fresh map for the parameters of one request. */
    public HashMap<String, Object> getRequestMap() {
        return new HashMap<>();
    }

    /** Starts the request named by userTag; none by default. */
    protected Disposable request(Map<String, Object> params, BaseRequestCallback callback, String userTag) {
        return null;
    }

    public void loadData(Map<String, Object> params, BaseRequestCallback callback, String userTag) {
        Disposable disposable = request(params, callback, userTag);
        // The default request returns null, so loadData does nothing until a subclass overrides
        // it.
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void release() {
        for (BaseRequestModel<?> model : requests) {
            model.release();
        }
        disposables.clear();
    }
}

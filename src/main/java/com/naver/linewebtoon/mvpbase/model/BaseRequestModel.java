/*
 * Wraps one kind of network request. A subclass builds the call in request and returns its
 * Disposable. loadData and simpleLoadData hand that Disposable to the shared CompositeDisposable,
 * which release empties.
 */
package com.naver.linewebtoon.mvpbase.model;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * One kind of request: subclasses start it in {@link #request} and answer the callback; the model
 * keeps the subscriptions so that {@link #release} cancels the ones still running.
 */
public abstract class BaseRequestModel<T> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract Disposable request(Map<String, Object> params, BaseRequestCallback<T> callback, String userTag);

    public void loadData(Map<String, Object> params, BaseRequestCallback<T> callback, String userTag) {
        addDisposable(request(params, callback, userTag));
    }

    /** Starts the request with the given values as its parameters, under the keys "0", "1", ... in order. */
    public void simpleLoadData(BaseRequestCallback<T> callback, Object... params) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < params.length; i++) {
            // For simpleLoadData(cb, 10, "a") the map is {"0"=10, "1"="a"}, and the user tag is
            // null.
            map.put(String.valueOf(i), params[i]);
        }
        loadData(map, callback, null);
    }

    protected void addDisposable(Disposable disposable) {
        // A subclass may return null from request when it starts nothing; that value is skipped.
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void release() {
        // clear disposes every held subscription but leaves the composite open, so the model can
        // load again afterwards.
        disposables.clear();
    }
}

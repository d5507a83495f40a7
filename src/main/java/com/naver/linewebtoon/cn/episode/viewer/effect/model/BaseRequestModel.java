/*
 * Base for models holding one callback, replaced by each setCallback, and RxJava subscriptions
 * that subclasses end in release().
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.model;

import io.reactivex.disposables.Disposable;

/**
 * A viewer request model: answers its one callback on the main thread; release() cancels the
 * requests still running.
 */
public abstract class BaseRequestModel<T> {

    public interface RequestCallback<T> {
        void onResponse(T data);

        void onErrorResponse(Throwable throwable);
    }

    protected RequestCallback<T> callback;

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Skips null and already disposed ones, so release() may call it on every field without
     * checks, and more than once.
     */
    protected void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public abstract void release();
}

/*
 * Only onNext exists; there is no completion or error callback.
 */
package com.naver.linewebtoon.cn.util.obs;

/** Receives the items of a {@link CardHomeObservable} one by one. */
public abstract class EpisodeSubscriber<T> {

    public abstract void onNext(T item);
}

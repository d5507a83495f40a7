/*
 * Not reactive: subscribe runs at once on the caller's thread and calls onNext once per item in
 * list order. The list is kept by reference, so changes made to it show in later subscribes.
 */
package com.naver.linewebtoon.cn.util.obs;

import java.util.List;

/** Hands each item of a card list, in order, to a subscriber. */
public class CardHomeObservable<T> {

    private final List<T> items;

    private CardHomeObservable(List<T> items) {
        this.items = items;
    }

    public static <T> CardHomeObservable<T> from(List<T> items) {
        return new CardHomeObservable<>(items);
    }

    public void subscribe(EpisodeSubscriber<T> subscriber) {
        for (T item : items) {
            subscriber.onNext(item);
        }
    }
}

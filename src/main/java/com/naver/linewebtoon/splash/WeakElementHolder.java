/*
 * The holder's only reference is weak, so the element can be collected once nothing else holds it,
 * and every read must be null-checked.
 */
package com.naver.linewebtoon.splash;

import java.lang.ref.WeakReference;

/**
 * Holds an element weakly, so a callback or a posted task does not keep a screen alive;
 * getWeakElement() gives null once the element is gone.
 */
public class WeakElementHolder<T> {

    private final WeakReference<T> weakElement;

    public WeakElementHolder(T element) {
        weakElement = new WeakReference<>(element);
    }

    public T getWeakElement() {
        return weakElement.get();
    }
}

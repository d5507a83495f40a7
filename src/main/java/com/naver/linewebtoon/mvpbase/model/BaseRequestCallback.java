/*
 * Receives one request's result or error; by default errors are only logged at debug level.
 */
package com.naver.linewebtoon.mvpbase.model;

import logging.Logger;

/** Told the result of one request of a request model. */
public interface BaseRequestCallback<T> {

    void onResponse(T response);

    default void onErrorResponse(Throwable error) {
        Logger.debug(error);
    }
}

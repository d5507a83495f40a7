/*
 * Adds nothing to ApiRequest: all three constructors pass their URL, result class and listeners
 * through, so the answer envelope is read by ApiRequest.
 */
package com.naver.linewebtoon.common.network;

import com.android.volley.Response;

/**
 * API request read from the answer envelope; see ApiRequest.
 */
public class JsonRequest<T> extends ApiRequest<T> {

    public JsonRequest(String url, Class<T> clazz, Response.Listener<T> listener) {
        super(url, clazz, listener);
    }

    public JsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, clazz, listener, errorListener);
    }

    /**
     * The first argument is a Volley Request.Method constant, such as GET or POST.
     */
    public JsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
    }
}

/*
 * Only forwards to ApiRequest's constructors and adds no behaviour of its own; the forms take the
 * URL, the target class and the success listener, then optionally an error listener and an HTTP
 * method.
 */
package com.naver.linewebtoon.common.network;

import com.android.volley.Response;

/**
 * API request read from the answer envelope; see ApiRequest.
 */
public class GsonRequest<T> extends ApiRequest<T> {

    public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener) {
        super(url, clazz, listener);
    }

    public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, clazz, listener, errorListener);
    }

    /**
     * The method is one of Volley's Request.Method constants, such as GET or POST.
     */
    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
    }
}

/*
 * Adds nothing to ApiGetRequest: the constructor passes the URL, the result class and both
 * listeners straight through, so the request behaves exactly as its parent does.
 */
package com.naver.linewebtoon.request;

import com.android.volley.Response;
import com.naver.linewebtoon.common.network.ApiGetRequest;

/**
 * An API GET request whose answer's result is read as the given type: ApiGetRequest under the
 * name the meet alarm receiver uses.
 */
public class TypedApiRequest<T> extends ApiGetRequest<T> {

    public TypedApiRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, clazz, listener, errorListener);
    }
}

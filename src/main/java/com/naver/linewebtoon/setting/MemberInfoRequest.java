/*
 * Passes the URL, the result class and both listeners straight to ApiRequest and adds no behaviour
 * of its own.
 */
package com.naver.linewebtoon.setting;

import com.android.volley.Response;
import com.naver.linewebtoon.common.network.ApiRequest;

/**
 * GET of the signed-in member's info, parsed into the given type.
 */
public class MemberInfoRequest<T> extends ApiRequest<T> {

    public MemberInfoRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, clazz, listener, errorListener);
    }
}

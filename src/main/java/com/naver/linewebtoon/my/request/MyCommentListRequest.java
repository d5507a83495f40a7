/*
 * Volley request carrying a language and a JSON array of comment object ids as parameters.
 */
package com.naver.linewebtoon.my.request;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import app.request.WebtoonRequest;

/**
 * Asks the title and episode of each of the user's comments, by the comments' object ids.
 */
public class MyCommentListRequest<T> extends WebtoonRequest<T> {

    /**
     * Empty until setParams, so an unset request sends no parameters.
     */
    private final Map<String, String> params = new HashMap<>();

    public MyCommentListRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, clazz, listener, errorListener);
        setShouldCache(false);
    }

    /** The language of the names, and the object ids as a JSON array. */
    public void setParams(String language, String objectIdsJson) {
        // A second call replaces both values.
        params.put("language", language);
        params.put("objectIdsJson", objectIdsJson);
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley sends these as the form body of a POST or PUT request.
        return params;
    }
}

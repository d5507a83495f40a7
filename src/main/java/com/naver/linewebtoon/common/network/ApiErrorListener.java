/*
 * Base error listener for Volley calls. It logs every failure as a warning and keeps a Context for
 * subclasses to use, for example when showing a message.
 */
package com.naver.linewebtoon.common.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import logging.Logger;

/**
 * Error listener for API requests; callers extend it and call super first.
 */
public class ApiErrorListener implements Response.ErrorListener {
    /**
     * Held for subclasses; this class itself never reads it.
     */
    protected final Context context;

    public ApiErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only logs, so a subclass that calls super still decides everything the user sees.
        Logger.warn(error, "api error");
    }
}

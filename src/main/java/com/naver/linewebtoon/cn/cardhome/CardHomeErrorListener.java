/*
 * Logs the error and then shows the page's empty view; the weak reference lets a closed page be
 * garbage-collected while its request is still pending, and a page that is already gone is
 * skipped.
 */
package com.naver.linewebtoon.cn.cardhome;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;

import logging.Logger;

/** A failed load of a day's cards shows the page's retry view, if the page is still there. */
public class CardHomeErrorListener implements Response.ErrorListener {

    private final WeakReference<CardHomeDailyFragment> fragmentRef;

    public CardHomeErrorListener(WeakReference<CardHomeDailyFragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error);
        CardHomeDailyFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.showEmptyView();
        }
    }
}

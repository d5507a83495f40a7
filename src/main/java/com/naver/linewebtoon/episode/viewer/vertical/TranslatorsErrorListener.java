/*
 * Receives a failed translator request. Its only action is to log the Volley error.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import logging.Logger;

/** The translators could not be had: the footer shows none. */
class TranslatorsErrorListener implements Response.ErrorListener {

    private final EffectViewerFooterFragment fragment;

    TranslatorsErrorListener(EffectViewerFooterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing reaches the fragment, so the footer keeps whatever it showed before.
        Logger.warn(error);
    }
}

/*
 * Receives the translator list from a Volley request and hands it to the fragment to show.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import com.android.volley.Response;
import com.naver.linewebtoon.episode.viewer.model.TranslatorListResult;

/** The episode's official translators arrived: the footer lists them. */
class TranslatorsResponseListener implements Response.Listener<TranslatorListResult> {

    private final EffectViewerFooterFragment fragment;

    TranslatorsResponseListener(EffectViewerFooterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(TranslatorListResult response) {
        // A null response is dropped without calling the fragment.
        if (response != null) {
            // The translators are copied into a new ArrayList, so the fragment gets its own list
            // rather than the response's.
            fragment.showTranslators(new java.util.ArrayList<>(response.getTranslators()));
        }
    }
}

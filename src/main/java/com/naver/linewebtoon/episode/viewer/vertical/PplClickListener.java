/*
 * Every tap sends the same event, with no once-only guard; the category is built from the
 * placement's type.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.view.View;

import com.naver.linewebtoon.ad.model.PplInfo;

/**
 * The footer's product placement (image, video or its frame) was tapped: the click is counted
 * under the placement's type. The PplImage/PplVideo/PplVertical click listeners are this one.
 */
class PplClickListener implements View.OnClickListener {
    private final EffectViewerFooterFragment fragment;
    private final PplInfo pplInfo;

    PplClickListener(EffectViewerFooterFragment fragment, PplInfo pplInfo) {
        this.fragment = fragment;
        this.pplInfo = pplInfo;
    }

    @Override
    public void onClick(View v) {
        // A type of X gives the category PPL_X with the action click; string concatenation turns a
        // null type into PPL_null.
        fragment.sendPplClickEvent("PPL_" + pplInfo.getType(), "click");
    }
}

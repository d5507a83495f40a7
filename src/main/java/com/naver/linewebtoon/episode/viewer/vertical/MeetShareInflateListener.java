/*
 * ViewStub calls onInflate once with the inflated view, and the listener puts a click handler on
 * that view.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.view.View;
import android.view.ViewStub;

import com.naver.linewebtoon.episode.viewer.ViewerActivity;
import com.naver.linewebtoon.episode.viewer.model.ExtraFeature;

/** The meet share bar of the effect footer was inflated: tapping it shares the meet story. */
class MeetShareInflateListener implements ViewStub.OnInflateListener {

    final EffectViewerFooterFragment fragment;
    private final ViewerActivity activity;
    private final ExtraFeature feature;

    MeetShareInflateListener(EffectViewerFooterFragment fragment, ViewerActivity activity, ExtraFeature feature) {
        this.fragment = fragment;
        this.activity = activity;
        this.feature = feature;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        inflated.setOnClickListener(v -> {
            // Checked at tap time because a tap can arrive after the fragment is detached or while
            // the activity is closing. meetServiceData is read at the tap, not at inflation, so
            // the value current at that moment is shared.
            if (fragment.isAdded() && !activity.isFinishing()) {
                fragment.shareMeet(fragment.meetServiceData);
            }
        });
    }
}

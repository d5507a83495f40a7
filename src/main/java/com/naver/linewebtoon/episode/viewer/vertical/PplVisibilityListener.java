/*
 * check runs on every scroll and layout change and calls sendPplDisplay while pplDisplayed is
 * false. This class never sets that flag, so the once-only rule depends on sendPplDisplay.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sends the footer's product placement display event once, when the placement (image or video)
 * first comes into the viewer's window, on scroll or on layout. The PplImage/PplVideo scroll and
 * layout change listeners are this one.
 */
class PplVisibilityListener extends RecyclerView.OnScrollListener implements View.OnLayoutChangeListener {
    private final EffectViewerFooterFragment fragment;
    private final boolean video;

    PplVisibilityListener(EffectViewerFooterFragment fragment, boolean video) {
        this.fragment = fragment;
        this.video = video;
    }

    private void check() {
        // viewerContainer is tested first, so the visibility checks never run while the fragment
        // has no container. video selects isPplVideoVisible; otherwise isPplImageVisible is used.
        if (!fragment.pplDisplayed && fragment.viewerContainer != null
                && (video ? fragment.isPplVideoVisible() : fragment.isPplImageVisible())) {
            fragment.sendPplDisplay();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        check();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        check();
    }
}

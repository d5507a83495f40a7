/*
 * Logs the tap with the recommend type and page, then opens EpisodeDetailActivity for the title;
 * it does nothing once the fragment is detached.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.view.View;

import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.episode.viewer.model.RecommendType;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import analytics.AnalyticsTracker;

/** A recommended title in the effect footer was tapped: its title page opens. */
class RecommendTitleClickListener implements View.OnClickListener {

    private final EffectViewerFooterFragment fragment;
    private final int page;
    private final WebtoonTitle title;
    private final RecommendType recommendType;

    RecommendTitleClickListener(EffectViewerFooterFragment fragment, int page, WebtoonTitle title, RecommendType recommendType) {
        this.fragment = fragment;
        this.page = page;
        this.title = title;
        this.recommendType = recommendType;
    }

    @Override
    public void onClick(View v) {
        // getActivity is null after detach, and returning early skips both the event and the
        // activity start.
        if (fragment.getActivity() == null) {
            return;
        }
        // The action joins the string form of recommendType; the label is the page as text, so
        // page 2 gives "2".
        AnalyticsTracker.trackEvent("WebtoonViewer", "RecommendTitle_" + recommendType, String.valueOf(page));
        // Only the title number is passed; the third argument is null.
        EpisodeDetailActivity.start(fragment.getActivity(), title.getTitleNo(), null);
    }
}

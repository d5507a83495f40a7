package com.naver.linewebtoon.cn.episode.viewer.vertical;

import com.naver.linewebtoon.cn.episode.ShareWebViewActivity;
import com.naver.linewebtoon.cn.statistics.ViewerStatistics;
import analytics.AnalyticsTracker;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.list.model.TitleAssitShareContent;
import com.naver.linewebtoon.episode.viewer.ViewerActivity;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.vertical.PullListener;
import com.naver.linewebtoon.sns.ShareContent;
import com.naver.linewebtoon.sns.ShareContentBuilder;

class EffectCalroDorFragmentCN$33 implements PullListener {
    final EffectCalroDorFragmentCN fragment;
    final EpisodeViewerData episodeViewerData;

    EffectCalroDorFragmentCN$33(EffectCalroDorFragmentCN fragment, EpisodeViewerData episodeViewerData) {
        super();
        this.fragment = fragment;
        this.episodeViewerData = episodeViewerData;
    }

    @Override
    public void onPull() {
        // An assist episode opens a share page instead of the next episode; the swipe container is
        // reset first so the pull indicator does not stay shown.
        if (this.episodeViewerData.getIsAssit() == 1) {
            this.fragment.swipeContainer.reset();
            // The share content must be present whenever the assist flag is 1, or this chain fails
            // on null.
            TitleAssitShareContent shareInfo = this.episodeViewerData.getTitleAssitShareContent();
            ShareContent content = new ShareContentBuilder().shareType(1).titleType(TitleType.WEBTOON.name()).title(shareInfo.getTitle()).subTitle(shareInfo.getSubTitle()).imageUrl(shareInfo.getImg()).linkUrl(shareInfo.getLink()).nclickScreen(shareInfo.getNclickScreen()).nclickCategory(shareInfo.getNclickCategory()).build();
            ShareWebViewActivity.start(this.fragment.getActivity(), this.episodeViewerData.getAssitUrl(), content);
            AnalyticsTracker.sendEvent("WebtoonViewer", "NextEpisode_PullToFirstLook", "pull");
            return;
        }
        ((ViewerActivity) this.fragment.getActivity()).loadNextEpisode();
        // The read-complete flag is sent as it stands at pull time, so pulling before reaching the
        // footer reports it unset.
        ViewerStatistics.sendViewerEvent(this.episodeViewerData, "\u62d6\u52a8\u9875\u9762", this.fragment.readComplete, "\u4e0b\u4e00\u8bdd");
    }
}

package com.naver.linewebtoon.cn.episode.viewer.effect.callback;

import com.naver.linewebtoon.cn.episode.viewer.widget.CustomBaseViewer;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;

/**
 * Shows the watermark exactly while the viewer bottom is visible.
 */
public class EffectViewWaterMarkListener extends CustomBaseViewer.OnScrollListener {

    private final WebtoonViewerActivity activity;

    /**
     * The activity is held for the listener's whole lifetime and must not be null.
     */
    public EffectViewWaterMarkListener(WebtoonViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBottomVisibilityChanged(boolean isShow) {
        activity.setWaterMarkVisible(isShow);
    }

}

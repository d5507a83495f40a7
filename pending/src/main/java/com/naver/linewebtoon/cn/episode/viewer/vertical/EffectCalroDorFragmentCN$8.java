package com.naver.linewebtoon.cn.episode.viewer.vertical;

import com.naver.linewebtoon.common.util.CountFormatter;
import com.naver.linewebtoon.episode.viewer.controller.LikeItCallback;

class EffectCalroDorFragmentCN$8 implements LikeItCallback {
    final EffectCalroDorFragmentCN fragment;

    EffectCalroDorFragmentCN$8(EffectCalroDorFragmentCN fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLikeItChanged(int i, boolean b, int i0) {
        // This callback can arrive before the button is bound; the update is then dropped,
        // including the data change.
        if (this.fragment.actionButton == null) {
            return;
        }
        this.fragment.actionButton.setText(CountFormatter.format(i0));
        this.fragment.actionButton.setSelected(b);
        this.fragment.actionButton.setEnabled(!this.fragment.lockedEpisode);
        // The model is updated after the button, with the same flag and count.
        this.fragment.viewerData.updateLikeItStatus(b, i0);
    }
}

package com.naver.linewebtoon.cn.episode.viewer.vertical;

import android.widget.Button;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.like.LikeItListener;
import com.naver.linewebtoon.common.util.CountFormatter;

class EffectCalroDorFragmentCN$7 implements LikeItListener {
    final EffectCalroDorFragmentCN fragment;

    EffectCalroDorFragmentCN$7(EffectCalroDorFragmentCN fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLikeItUpdated(boolean b, int i) {
        // The callback can arrive after the view is destroyed or before data loads; either case
        // drops the update.
        if (this.fragment.getView() == null || this.fragment.viewerData == null) {
            return;
        }
        this.fragment.viewerData.updateLikeItStatus(b, i);
        // The button is looked up again on each update so the field points at the current view's
        // button.
        this.fragment.actionButton = (Button) this.fragment.getView().findViewById(R.id.viewer_like_button);
        // A locked episode keeps the button disabled whatever the like state.
        this.fragment.actionButton.setEnabled(!this.fragment.lockedEpisode);
        this.fragment.actionButton.setText(CountFormatter.format(this.fragment.viewerData.getLikeItCount()));
        this.fragment.actionButton.setSelected(this.fragment.viewerData.isLikeIt());
    }

    @Override
    public void onFailure() {
    }
}

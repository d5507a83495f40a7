package com.naver.linewebtoon.cn.episode.viewer.vertical;

import com.renravik.webtoon.lib.EffectScrollView;

class EffectCalroDorFragmentCN$32 implements EffectScrollView.ScrollChangeListener {
    final EffectCalroDorFragmentCN fragment;

    EffectCalroDorFragmentCN$32(EffectCalroDorFragmentCN fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(int i, int i0) {
        this.fragment.scrollDepth = i0;
        this.fragment.loadHandler.removeMessages(561);
        this.fragment.setScrollPosition(i, i0);
        // The end zone starts one footer height above the total height; -1 means the total is not
        // yet known, so no completion is recorded before layout.
        if (this.fragment.totalViewHeight != -1 && this.fragment.scrollDepth >= this.fragment.totalViewHeight - this.fragment.footerView.getHeight()) {
            this.fragment.recordReadComplete();
            if (this.fragment.tipState == 0) {
                // The next-episode tip is shown at most twice
                int i1 = this.fragment.viewerPrefs.getInt("nextEpisodeTipDisplayCount", 0);
                if (this.fragment.viewerData.getNextEpisodeNo() != 0 && i1 < 2) {
                    this.fragment.tipState = 2;
                    // The count is raised only when a next episode exists, so the limit of two
                    // counts only shown tips.
                    this.fragment.viewerPrefs.edit().putInt("nextEpisodeTipDisplayCount", i1 + 1).commit();
                }
            }
            this.fragment.menuEnabled = false;
            this.fragment.showMenu();
        } else {
            this.fragment.menuEnabled = true;
            // Scrolling back above the footer re-enables the menu and hides it again.
            this.fragment.hideMenu();
        }
        if (this.fragment.viewerListener != null) {
            this.fragment.viewerListener.onScrollChanged(i, i0, 0, 0);
        }
    }
}

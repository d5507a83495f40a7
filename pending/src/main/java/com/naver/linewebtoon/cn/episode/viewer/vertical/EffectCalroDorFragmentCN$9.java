package com.naver.linewebtoon.cn.episode.viewer.vertical;

import android.view.View;

import com.naver.linewebtoon.cn.comment.CommentViewerActivityCN;
import com.naver.linewebtoon.cn.common.account.login.LoginHelper;
import com.naver.linewebtoon.common.enums.TitleType;

class EffectCalroDorFragmentCN$9 implements View.OnFocusChangeListener {
    final EffectCalroDorFragmentCN fragment;

    EffectCalroDorFragmentCN$9(EffectCalroDorFragmentCN fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Only gaining focus opens comments, and only when authorization is not intercepted and
        // the menu is disabled, which happens in the footer zone.
        if (b && !this.fragment.interceptUnauthorized() && !this.fragment.isMenuEnabled()) {
            LoginHelper.checkLogin(this.fragment.getActivity());
            CommentViewerActivityCN.start(this.fragment.getActivity(), this.fragment.viewerData.getTitleNo(), this.fragment.viewerData.getEpisodeNo(), TitleType.WEBTOON.name());
        }
    }
}

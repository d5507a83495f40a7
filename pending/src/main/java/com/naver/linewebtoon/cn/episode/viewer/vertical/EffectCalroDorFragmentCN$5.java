package com.naver.linewebtoon.cn.episode.viewer.vertical;

import android.view.View;

import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class EffectCalroDorFragmentCN$5 implements View.OnClickListener {
    final EffectCalroDorFragmentCN fragment;

    EffectCalroDorFragmentCN$5(EffectCalroDorFragmentCN fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        ((WebtoonViewerActivity) this.fragment.getActivity()).handleMenuClick();
    }
}

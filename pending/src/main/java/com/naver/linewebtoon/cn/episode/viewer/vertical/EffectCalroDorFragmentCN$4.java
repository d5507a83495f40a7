package com.naver.linewebtoon.cn.episode.viewer.vertical;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class EffectCalroDorFragmentCN$4 implements View.OnClickListener {
    final EffectCalroDorFragmentCN fragment;

    EffectCalroDorFragmentCN$4(EffectCalroDorFragmentCN fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is reported to the analytics helper before the menu is toggled, so each tap is
        // counted once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        this.fragment.toggleBottomMenu();
    }
}

package com.naver.linewebtoon.cn.episode.viewer.vertical;

import com.naver.linewebtoon.episode.viewer.model.MotionToon;
import logging.Logger;

class EffectCalroDorFragmentCN$6 implements Runnable {
    final EffectCalroDorFragmentCN fragment;

    EffectCalroDorFragmentCN$6(EffectCalroDorFragmentCN fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Logger.debug("updateEffectToonData");
        // This runnable may run after the fragment is detached; loading is skipped then, since no
        // activity is attached.
        if (this.fragment.isAdded()) {
            MotionToon motionToon = this.fragment.viewerData.getMotionToon();
            this.fragment.loadMotionToon(motionToon);
            return;
        }
    }
}

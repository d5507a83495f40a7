/*
 * Supplies the prefix "04_stage2_" under assetPath/mission/04, the middle one of three kiss stage
 * classes that differ only in this number.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.kiss;

import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;

/**
 * The kiss mission's second stage, played once before the touch areas open (frames assetPath/mission/04/04_stage2_NNN.png).
 */
public class KissStageTwoAnimation extends AnimatedBackgroundDrawable {

    public KissStageTwoAnimation(String assetPath) {
        super(assetPath + "/mission/04/04_stage2_");
    }
}

/*
 * Supplies the folder-04 prefix of the kiss mission's third-stage frames; nothing in this class
 * sets how often they play.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.kiss;

import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;

/**
 * The kiss mission's last stage, looping while the user touches the two areas (frames assetPath/mission/04/04_stage3_NNN.png).
 */
public class KissStageThreeAnimation extends AnimatedBackgroundDrawable {

    public KissStageThreeAnimation(String assetPath) {
        super(assetPath + "/mission/04/04_stage3_");
    }
}

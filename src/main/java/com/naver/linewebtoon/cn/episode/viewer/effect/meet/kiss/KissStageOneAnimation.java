/*
 * Feeds AnimatedBackgroundDrawable the prefix of the kiss mission's first frames in folder 04; the
 * three stage classes differ only in the stage number.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.kiss;

import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;

/**
 * The kiss mission's first stage: the girl coming closer (frames assetPath/mission/04/04_stage1_NNN.png).
 */
public class KissStageOneAnimation extends AnimatedBackgroundDrawable {

    public KissStageOneAnimation(String assetPath) {
        super(assetPath + "/mission/04/04_stage1_");
    }
}

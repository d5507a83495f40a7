/*
 * Gives AnimatedBackgroundDrawable the frame prefix of the grab mission's waiting loop; the prefix
 * brings its own leading slash after assetPath.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.grab;

import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;

/**
 * The grab mission's girl waiting for the hand (frames assetPath/mission/06/06_idle_NNN.png).
 */
public class IdleSequenceDrawable extends AnimatedBackgroundDrawable {

    public IdleSequenceDrawable(String assetPath) {
        super(assetPath + "/mission/06/06_idle_");
    }
}

/*
 * Names the hand-taking frames of the grab mission for AnimatedBackgroundDrawable, which does all
 * the loading and playing; assetPath takes no trailing slash.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.grab;

import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;

/**
 * The grab mission's girl taking the hand (frames assetPath/mission/06/06_grab_NNN.png).
 */
public class GrabSequenceDrawable extends AnimatedBackgroundDrawable {

    public GrabSequenceDrawable(String assetPath) {
        super(assetPath + "/mission/06/06_grab_");
    }
}

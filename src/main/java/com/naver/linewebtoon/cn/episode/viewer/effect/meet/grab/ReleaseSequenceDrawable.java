/*
 * Points AnimatedBackgroundDrawable at the grab mission's release frames, which share folder 06
 * with the idle and grab frames and differ only in their name.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.grab;

import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;

/**
 * The grab mission's girl holding, then letting go of the hand (frames assetPath/mission/06/06_release_NNN.png).
 */
public class ReleaseSequenceDrawable extends AnimatedBackgroundDrawable {

    public ReleaseSequenceDrawable(String assetPath) {
        super(assetPath + "/mission/06/06_release_");
    }
}

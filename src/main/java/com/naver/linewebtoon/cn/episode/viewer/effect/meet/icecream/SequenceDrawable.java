/*
 * Picks one of two frame sets in mission folder 05: with assetPath "a", true yields the prefix
 * "a/mission/05/05_swipe_" and false yields "a/mission/05/05_idle_".
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.icecream;

import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;

/**
 * The ice-cream mission's girl: the idle loop, or the swipe hint shown after an unfinished rub (frames assetPath/mission/05/05_idle_NNN.png, 05_swipe_NNN.png).
 */
public class SequenceDrawable extends AnimatedBackgroundDrawable {

    public SequenceDrawable(boolean swipe, String assetPath) {
        super(assetPath + "/mission/05/05_" + (swipe ? "swipe" : "idle") + "_");
    }
}

/*
 * Hands AnimatedBackgroundDrawable the prefix assetPath plus "/mission/07/07_"; like mission 08,
 * its frame names carry only the folder number.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.search;

import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;

/**
 * The girl stepping out into the real world, played once over the camera picture: the mission's
 * frames assetPath/mission/07/07_NNN.png.
 */
public class YoungHeeAnimation extends AnimatedBackgroundDrawable {

    public YoungHeeAnimation(String assetPath) {
        super(assetPath + "/mission/07/07_");
    }
}

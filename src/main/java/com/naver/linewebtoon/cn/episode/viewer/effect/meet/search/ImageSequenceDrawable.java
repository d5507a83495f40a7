/*
 * Gives AnimatedBackgroundDrawable the prefix of mission 08's frames; unlike most missions, the
 * name part is the folder number alone, with no sequence word.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.search;

import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;

/**
 * The girl in the corner of the selfie camera: the mission's frames
 * assetPath/mission/08/08_NNN.png.
 */
public class ImageSequenceDrawable extends AnimatedBackgroundDrawable {

    public ImageSequenceDrawable(String assetPath) {
        super(assetPath + "/mission/08/08_");
    }
}

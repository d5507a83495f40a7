/*
 * Twenty frames of 100 ms on a fixed 240 px square, so one pass lasts two seconds.
 */
package com.naver.linewebtoon.episode.viewer.horror.type4.drawable;


import com.naver.linewebtoon.episode.viewer.horror.HorrorAnimation;

/** The figure that appears in the camera picture (placeholder frames: shades of one colour). */
public class HorrorArDrawable extends HorrorAnimation {

    public HorrorArDrawable() {
        super(20, 100, 0xFF3E2723, 240);
    }
}

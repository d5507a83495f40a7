/*
 * Eight frames of 120 ms on a fixed 240 px square, so one pass lasts 960 ms.
 */
package com.naver.linewebtoon.episode.viewer.horror.type2.drawable;


import com.naver.linewebtoon.episode.viewer.horror.HorrorAnimation;

/** The figure waiting at its place around the user (placeholder frames: shades of one colour). */
public class ArWaitingDrawable extends HorrorAnimation {

    public ArWaitingDrawable() {
        super(8, 120, 0xFF5A6B7C, 240);
    }
}

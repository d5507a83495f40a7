/*
 * Twelve frames of 80 ms on a 240 px square that is not scaled by density, so one pass lasts 960
 * ms.
 */
package com.naver.linewebtoon.episode.viewer.horror.type2.drawable;


import com.naver.linewebtoon.episode.viewer.horror.HorrorAnimation;

/** The figure's first move, once the user faces it (placeholder frames: shades of one colour). */
public class ArFirstActionDrawable extends HorrorAnimation {

    public ArFirstActionDrawable() {
        super(12, 80, 0xFF8E2C2C, 240);
    }
}

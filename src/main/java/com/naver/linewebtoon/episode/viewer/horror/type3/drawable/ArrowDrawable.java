/*
 * Six frames of 100 ms, so one pass lasts 600 ms; as an EffectDrawable it reports start, end and
 * stop.
 */
package com.naver.linewebtoon.episode.viewer.horror.type3.drawable;


import com.naver.linewebtoon.episode.viewer.horror.EffectDrawable;

/** The arrow telling the user to tilt the phone (placeholder frames: shades of one colour). */
public class ArrowDrawable extends EffectDrawable {

    public ArrowDrawable() {
        super(6, 100, 0xFFFFC107, 240);
    }
}

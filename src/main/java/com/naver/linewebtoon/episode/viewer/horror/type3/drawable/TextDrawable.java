/*
 * Six frames of 150 ms on a fixed 240 px square, so one pass lasts 900 ms.
 */
package com.naver.linewebtoon.episode.viewer.horror.type3.drawable;


import com.naver.linewebtoon.episode.viewer.horror.EffectDrawable;

/** The message written over the video call (placeholder frames: shades of one colour). */
public class TextDrawable extends EffectDrawable {

    public TextDrawable() {
        super(6, 150, 0xFF212121, 240);
    }
}

/*
 * Ten frames of 100 ms, so one pass lasts 1000 ms. The size is 240 times the screen density, and
 * the drawable reports to an EffectListener.
 */
package com.naver.linewebtoon.episode.viewer.horror.type3.drawable;

import android.content.Context;
import com.naver.linewebtoon.episode.viewer.horror.EffectDrawable;

/** The ghost in the video call (placeholder frames: shades of one colour). */
public class GhostDrawable extends EffectDrawable {

    public GhostDrawable(Context context) {
        super(10, 100, 0xFF4A148C, (int) (240 * context.getResources().getDisplayMetrics().density));
    }
}

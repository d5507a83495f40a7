/*
 * Eighteen frames of 80 ms, so one pass lasts 1440 ms. The size is 240 times the screen density,
 * and start, end and stop go to an EffectListener.
 */
package com.naver.linewebtoon.episode.viewer.horror.type3.drawable;

import android.content.Context;
import com.naver.linewebtoon.episode.viewer.horror.EffectDrawable;

/** The ghost breaking through: the second effect of the tilt step (placeholder frames: shades of one colour). */
public class SecondEffectDrawable extends EffectDrawable {

    public SecondEffectDrawable(Context context) {
        super(18, 80, 0xFF880E4F, (int) (240 * context.getResources().getDisplayMetrics().density));
    }
}

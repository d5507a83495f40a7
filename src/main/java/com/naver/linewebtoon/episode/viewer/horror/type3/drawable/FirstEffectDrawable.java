/*
 * Fourteen frames of 80 ms, so one pass lasts 1120 ms. The size of 240 is scaled by density, for
 * example to 720 px at density 3.
 */
package com.naver.linewebtoon.episode.viewer.horror.type3.drawable;

import android.content.Context;
import com.naver.linewebtoon.episode.viewer.horror.EffectDrawable;

/** The screen cracking: the first effect of the tilt step (placeholder frames: shades of one colour). */
public class FirstEffectDrawable extends EffectDrawable {

    public FirstEffectDrawable(Context context) {
        super(14, 80, 0xFF90A4AE, (int) (240 * context.getResources().getDisplayMetrics().density));
    }
}

/*
 * Sixteen frames of 80 ms, so one pass lasts 1280 ms. The size of 240 is scaled by screen density,
 * for example to 480 px at density 2.
 */
package com.naver.linewebtoon.episode.viewer.horror.type2.drawable;

import android.content.Context;
import com.naver.linewebtoon.episode.viewer.horror.HorrorAnimation;

/** The figure rushing at the user (placeholder frames: shades of one colour). */
public class ArSecondActionDrawable extends HorrorAnimation {

    public ArSecondActionDrawable(Context context) {
        super(16, 80, 0xFFB71C1C, (int) (240 * context.getResources().getDisplayMetrics().density));
    }
}

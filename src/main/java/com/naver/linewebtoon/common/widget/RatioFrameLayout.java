/*
 * Adds no behaviour of its own: both constructors pass straight to FrameLayout, so measuring,
 * layout and drawing are FrameLayout's unchanged. The two-argument constructor is the one XML
 * inflation calls.
 */
package com.naver.linewebtoon.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The FrameLayout of a grid cell (the "more" tab's menu items); its layouts give it no ratio, so it
 * measures as a plain FrameLayout.
 */
public class RatioFrameLayout extends FrameLayout {

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

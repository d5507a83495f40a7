/*
 * A plain view whose only drawing is its solid background colour; callers size it and place it
 * under the tabs.
 */
package com.naver.linewebtoon.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar under a row of tabs, drawn in the indicator colour.
 */
public class CustomIndicator extends View {

    public CustomIndicator(Context context) {
        super(context);
    }

    public CustomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorColor(int color) {
        // The colour replaces any background drawable set in the layout.
        setBackgroundColor(color);
    }
}

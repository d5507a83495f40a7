/*
 * Converts a left and right padding from dp to pixels and writes them onto every tab view in the
 * tab strip, keeping each tab's own top and bottom padding. The padding is applied when set and
 * again after every addTab, so tabs added later get it too. Until setIndicatorPadding is called,
 * both values are 0.
 */
package com.naver.linewebtoon.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

/** A tab strip whose tabs keep a padding (in dp) on their left and right around the indicator. */
public class ExpandableTabLayout extends TabLayout {

    private int indicatorPaddingLeft;
    private int indicatorPaddingRight;

    public ExpandableTabLayout(Context context) {
        super(context);
    }

    public ExpandableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorPadding(int leftDp, int rightDp) {
        float density = getResources().getDisplayMetrics().density;
        // For example, 10 dp at density 2.75 gives 27.5, which Math.round makes 28 px.
        indicatorPaddingLeft = Math.round(leftDp * density);
        indicatorPaddingRight = Math.round(rightDp * density);
        applyIndicatorPadding();
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        applyIndicatorPadding();
    }

    private void applyIndicatorPadding() {
        if (getChildCount() == 0) {
            return;
        }
        // TabLayout's first child is taken as the strip that holds the tab views.
        ViewGroup strip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(indicatorPaddingLeft, tab.getPaddingTop(), indicatorPaddingRight, tab.getPaddingBottom());
        }
    }
}

/*
 * A FrameLayout that first lays all children out the usual way, then moves its last child down so
 * it starts right below the first child's height plus contentHeight. setContentHeight stores the
 * height and requests a layout, so the footer follows each change.
 */
package com.renravik.webtoon.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Layer over the effect surface: its first child is the header and its last child the footer,
 * placed above and below the content of the given height.
 */
public class EffectViewOverlayLayout extends FrameLayout {
    private int contentHeight;

    public EffectViewOverlayLayout(Context context) {
        super(context);
    }

    public EffectViewOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getHeaderHeight() {
        // Uses the laid-out height, so it is 0 before the first layout pass and 0 when there are
        // no children.
        return getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
    }

    public int getFooterHeight() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1).getHeight() : 0;
    }

    public void setContentHeight(int height) {
        this.contentHeight = height;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With a single child that child would be both header and footer, so the footer is moved
        // only when there are at least two.
        if (getChildCount() > 1) {
            View footer = getChildAt(getChildCount() - 1);
            int footerTop = getHeaderHeight() + contentHeight;
            // For example, a 120 px header and a contentHeight of 2000 put the footer's top at
            // 2120; the footer keeps its measured size and is pinned to the left edge.
            footer.layout(0, footerTop, footer.getMeasuredWidth(), footerTop + footer.getMeasuredHeight());
        }
    }
}

/*
 * Adds up the vertical distances the list reports on each scroll, so getScrollOffset gives the
 * total moved since the view was made.
 */
package com.naver.linewebtoon.viewlayer.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The image list of the viewer assistant layer; it keeps how far it has been scrolled down.
 */
public class PopViewerRecyclerView extends RecyclerView {

    private int scrollOffset;

    public PopViewerRecyclerView(Context context) {
        super(context);
    }

    public PopViewerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Downward scrolls add and upward scrolls subtract; the sum is never reset here.
        scrollOffset += dy;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }
}

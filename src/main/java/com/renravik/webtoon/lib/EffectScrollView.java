package com.renravik.webtoon.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports every scroll change to one optional listener.
 */
public class EffectScrollView extends NestedScrollView {
    private ScrollChangeListener scrollChangeListener;

    public EffectScrollView(Context context) {
        super(context);
    }

    public EffectScrollView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    public EffectScrollView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the new position goes to the listener; the old values are not passed on.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        ScrollChangeListener listener = this.scrollChangeListener;
        if (listener != null) {
            listener.onScrollChanged(x, y);
        }
    }

    public void setScrollChangeListener(
            ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    public interface ScrollChangeListener {
        void onScrollChanged(int l, int t);
    }
}

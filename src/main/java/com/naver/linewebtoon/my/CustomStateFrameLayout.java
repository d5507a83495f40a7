package com.naver.linewebtoon.my;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.naver.linewebtoon.cn.R;

/**
 * A FrameLayout that adds R.attr.state_dimmed to its drawable state while dimmed, so state-list
 * drawables can style the dimmed case.
 */
public class CustomStateFrameLayout extends FrameLayout {

    static int[] dimmedState = {R.attr.state_dimmed};

    private boolean dimmed = false;

    public CustomStateFrameLayout(Context context) {
        super(context);
    }

    public boolean isDimmed() {
        return dimmed;
    }

    public void setDimmed(boolean dimmed) {
        // The drawable state is refreshed only on a real change, which avoids redundant drawable
        // work.
        if (this.dimmed != dimmed) {
            this.dimmed = dimmed;
            this.refreshDrawableState();
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        if (isDimmed()) {
            // One extra slot is reserved so mergeDrawableStates has room for the dimmed state.
            final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, dimmedState);
            return drawableState;
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
    }

    public CustomStateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomStateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

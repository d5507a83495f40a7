/*
 * Measures like TextureView, then keeps the measured width and overwrites the height with width
 * times ratio. setRatio stores the ratio and requests a layout so the next pass uses it.
 */
package com.naver.linewebtoon.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** A video surface whose height is its width times the ratio (height / width), as RatioImageView. */
public class RatioVideoView extends TextureView {
    private float ratio;

    public RatioVideoView(Context context) {
        super(context);
    }

    public RatioVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only a positive ratio overrides, and the field starts at 0, so an unset ratio keeps
        // TextureView's own size. Width 720 at 0.5625 gives height 405.
        if (ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }
}

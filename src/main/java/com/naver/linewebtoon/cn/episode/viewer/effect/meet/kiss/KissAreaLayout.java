package com.naver.linewebtoon.cn.episode.viewer.effect.meet.kiss;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * kiss layout，按背景的缩放比例调整子 View
 */

public class KissAreaLayout extends FrameLayout {

    private float scale = 0f;

    public KissAreaLayout(Context context) {
        super(context);
    }

    public KissAreaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KissAreaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Children are sized from fixed 426x289 values with a 550 top margin, scaled by the factor
     * onDraw derives from the background.
     */
    private void applyScale() {
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            FrameLayout.LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();


            layoutParams.height = (int) (289 * scale);
            layoutParams.width = (int) (426 * scale);
            layoutParams.topMargin = (int) (550 * scale);

            child.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getBackground() != null && getBackground().getBounds() != null &&
                getBackground().getIntrinsicWidth() > 0 &&
                getBackground().getIntrinsicHeight() > 0) {
            // Example: a 1080-wide bound on a 720-wide drawable gives dx 1.5; the larger of dx and
            // dy is used, matching a cover-style fill.
            float dx = (float) getBackground().getBounds().width() / getBackground().getIntrinsicWidth();
            float dy = (float) getBackground().getBounds().height() / getBackground().getIntrinsicHeight();
            float scale = Math.max(dx, dy);
            // Layout is only requested when the scale changes; otherwise setLayoutParams would
            // trigger a relayout and redraw on every frame.
            if (scale == this.scale) {
                return;
            }
            this.scale = scale;
            applyScale();
        }
    }
}

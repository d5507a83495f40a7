/*
 * Draws its own thumb over the list after the children and handles dragging it without any extra
 * view. A down touch on the thumb is intercepted and sets dragging; moves then map the finger's
 * height to an item position and jump there, and up or cancel end the drag. The thumb's place
 * comes from the RecyclerView's scroll range, extent and offset, so it also follows normal
 * scrolling.
 */
package com.naver.linewebtoon.cn.episode.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with a thumb at its right edge that shows where the visible part sits; dragging the thumb
 * scrolls the list to the same place, so long chapter lists can be crossed quickly.
 */
public class FastScrollRecyclerView extends RecyclerView {

    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int thumbWidth;
    private final int thumbHeight;
    /**
     * This flag is true from a down touch on the thumb until up or cancel; while it is true,
     * onTouchEvent consumes every event.
     */
    private boolean dragging;

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp; on a screen with density 2 the thumb is 12 by 80 pixels.
        thumbWidth = (int) (6 * density);
        thumbHeight = (int) (40 * density);
        // The colour is black with alpha 0x99 out of 0xFF, roughly 60% opacity.
        thumbPaint.setColor(0x99000000);
    }

    private boolean canFastScroll() {
        // The thumb is shown and draggable only when the content is taller than the view.
        return computeVerticalScrollRange() > getHeight();
    }

    private float thumbTop() {
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range <= 0) {
            return 0;
        }
        // The top moves from 0 to the height minus thumbHeight in proportion to offset over
        // scrollable range. For example, height 1000, thumb 80 and offset 250 of range 1000 give
        // 920 × 0.25 = 230.
        return (getHeight() - thumbHeight) * (float) computeVerticalScrollOffset() / range;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (canFastScroll()) {
            float top = thumbTop();
            // Drawn after super.draw, so the thumb sits on top of the items.
            canvas.drawRect(getWidth() - thumbWidth, top, getWidth(), top + thumbHeight, thumbPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN && canFastScroll() && onThumb(e)) {
            dragging = true;
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dragging) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The fraction is the finger's y over the view height; the thumb is not
                    // centred on the finger.
                    scrollToFraction(e.getY() / getHeight());
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    return true;
                default:
                    // Other actions, such as extra pointers, are consumed as well, so the list
                    // does not scroll by itself during a drag.
                    return true;
            }
        }
        return super.onTouchEvent(e);
    }

    private boolean onThumb(MotionEvent e) {
        float top = thumbTop();
        // The touch area is four thumb widths wide from the right edge, wider than the drawn
        // thumb, but vertically it covers only the thumb's own span.
        return e.getX() >= getWidth() - thumbWidth * 4 && e.getY() >= top && e.getY() <= top + thumbHeight;
    }

    private void scrollToFraction(float fraction) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = adapter.getItemCount() - 1;
        // With 101 items, a finger at 0.5 gives round(50) = position 50. Fractions beyond 0 to 1,
        // from a drag past the edges, are clamped to the first or last item.
        int position = Math.max(0, Math.min(last, Math.round(fraction * last)));
        scrollToPosition(position);
        // Redraws so the thumb is drawn at its new place.
        invalidate();
    }
}

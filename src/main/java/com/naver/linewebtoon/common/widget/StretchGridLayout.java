/*
 * Measures and lays out in two matching walks over the children. Both skip GONE children and start
 * a new row after spanCount visible ones, so the heights summed in onMeasure match the rows
 * onLayout places. Each visible child is measured at exactly one column's width with an unbounded
 * height. setSpanCount clamps to at least 1, which keeps the column division from dividing by
 * zero.
 */
package com.naver.linewebtoon.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows of spanCount equal columns that stretch over the whole width; a row
 * is as tall as its tallest child.
 */
public class StretchGridLayout extends ViewGroup {
    private int spanCount = 3;

    public StretchGridLayout(Context context) {
        super(context);
    }

    public StretchGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division drops the remainder: width 1000 with 3 columns and no padding gives
        // 333-pixel columns, leaving 1 pixel unused at the right.
        int columnWidth = (width - getPaddingLeft() - getPaddingRight()) / spanCount;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // An UNSPECIFIED height lets each child report its natural height.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++column == spanCount) {
                height += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
        // Adding rowHeight counts a last, partly filled row. For example, 7 children in 3 columns
        // give rows of 3, 3 and 1, and only this line adds the third. resolveSize then fits the
        // total to the height spec.
        setMeasuredDimension(width, resolveSize(height + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputed from the final bounds with the same formula as onMeasure.
        int columnWidth = (r - l - getPaddingLeft() - getPaddingRight()) / spanCount;
        int top = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + column * columnWidth;
            // Children are top-aligned in their row at their measured size, which is one column
            // wide.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++column == spanCount) {
                top += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
    }
}

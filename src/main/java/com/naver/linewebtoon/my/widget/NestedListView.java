package com.naver.linewebtoon.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView that lays out every row instead of scrolling itself, for use inside another scrolling
 * view.
 */
public class NestedListView extends ListView
{
  public NestedListView(Context context)
  {
    super(context);
  }

  public NestedListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public NestedListView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  public NestedListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  // Measures with an unbounded AT_MOST height so the list shows all rows inside a scrolling parent.
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // 536870911 is the largest size that fits in a MeasureSpec's 30 size bits, so the height is
    // bounded only by the content.
    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
  }
}

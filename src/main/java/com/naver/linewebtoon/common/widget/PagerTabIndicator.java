package com.naver.linewebtoon.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.naver.linewebtoon.R;

public class PagerTabIndicator extends PagerSlidingTabStrip {
    private ViewPager viewPager;
    ViewPager.OnPageChangeListener pageListener;
    private int scrollPosition = 0;
    private int indicatorColor;
    private boolean shouldExpand = true;

    public PagerTabIndicator(Context context) {
        this(context, null);
    }
    public PagerTabIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerTabIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Set indicator color
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.indicator);
        indicatorColor = a.getColor(0, 0);

    }

    /**
     * Expects the tab container as the first child, holding only TextViews; any other child type
     * throws a ClassCastException. Uses indicatorColor only when it is nonzero, so a fully
     * transparent indicator color leaves the selected tab in the default color.
     */
    public void updateTabColors(int position) {
        ViewGroup viewGroup = (ViewGroup) this.getChildAt(0);
        int tabCount = viewGroup.getChildCount();
        int textCd = getTextColor();
        for (int x=0; x<tabCount; x++) {
            View child = viewGroup.getChildAt(x);
            if(x==position && indicatorColor!=0)
                ((TextView) child).setTextColor(indicatorColor);
            else
                ((TextView) child).setTextColor(textCd);
        }
    }

    /**
     * Recolors the current tab after the superclass pass, and only once a ViewPager is set.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if(viewPager!=null)
            updateTabColors(viewPager.getCurrentItem());
    }

    /**
     * When the tabs together are narrower than the strip, switches the strip to expand mode once,
     * guarded by getShouldExpand(), and reruns notifyDataSetChanged().
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Expand mode
        if (shouldExpand) {
            int totalWidth = getMeasuredWidth();
            ViewGroup viewGroup = (ViewGroup) this.getChildAt(0);
            int count = viewGroup.getChildCount();
            int childWidth = 0;
            for (int x=0; x<count; x++) {
                View v = viewGroup.getChildAt(x);
                int width = v.getMeasuredWidth();
                childWidth += width;
            }
            if(totalWidth > childWidth)
                if (!getShouldExpand()){
                    setShouldExpand(true);
                    notifyDataSetChanged();
                }
        }

    }

    /**
     * Forwards every event to pageListener without a null check, so pageListener must be set
     * before the pager sends page events.
     */
    public ViewPager.OnPageChangeListener internalPageListener = new
            ViewPager.OnPageChangeListener(){

                @Override
                public void onPageScrolled(int position,
                                           float positionOffset, int positionOffsetPixels) {
                    pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    updateTabColors(position);
                    pageListener.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    pageListener.onPageScrollStateChanged(state);
                }
            };
    private int lastPosition = 0;
}

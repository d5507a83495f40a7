// Stand-in for imbryk's LoopingViewPager (com.imbryk.viewPager.LoopViewPager), not on Maven Central:
// a plain ViewPager (pages do not loop).
package com.imbryk.viewPager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LoopViewPager extends ViewPager {
    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

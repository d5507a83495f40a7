// Stand-in for ViewPagerIndicator's IconPageIndicator (com.viewpagerindicator); the Maven Central
// build (fr.avianey.com.viewpagerindicator:library:2.4.1.1) is made for the old support ViewPager,
// not androidx. Shows nothing; only the member called.
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

public class IconPageIndicator extends HorizontalScrollView {
    public IconPageIndicator(Context context) {
        super(context);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the pager, unlike the library, which binds to it and throws when it has no adapter.
     */
    public void setViewPager(ViewPager view) {
    }
}

package com.naver.linewebtoon.main;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/** The tab strip of the episode tab container (episode_tab_container). */
public class ExpandableTabLayout extends TabLayout {

    public ExpandableTabLayout(Context context) {
        super(context);
    }

    public ExpandableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

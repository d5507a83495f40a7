/*
 * A LinearLayout that sets vertical orientation after super has applied the XML attributes, so any
 * orientation given in XML is overridden at construction.
 */
package com.naver.linewebtoon.cn.episode.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Root layout of the episode list page (episode_list_fragment2); it stacks its children. */
public class EpisodeListMainLayout extends LinearLayout {

    public EpisodeListMainLayout(Context context) {
        this(context, null);
    }

    public EpisodeListMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}

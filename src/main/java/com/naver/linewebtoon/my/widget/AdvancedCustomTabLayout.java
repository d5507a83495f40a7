/*
 * Links a row of child views to a ViewPager in both directions. A tap on child i shows page i, and
 * each page change marks the matching child as selected. Labels that are TextViews also get bold
 * type and a color. setupWithViewPager must come after the children are added and before any tap.
 */
package com.naver.linewebtoon.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab labels (the child views of the layout), one per page of the pager it is set up
 * with: tapping a label shows its page, and the label of the page shown is selected.
 */
public class AdvancedCustomTabLayout extends LinearLayout {

    private ViewPager viewPager;

    /**
     * Off by default, so no label is bold until setTextBold(true).
     */
    private boolean textBold;

    /**
     * Null means the label keeps its own color.
     */
    private Integer textSelectColor;

    private Integer textUnselectColor;

    public AdvancedCustomTabLayout(Context context) {
        super(context);
    }

    public AdvancedCustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Only the children present now get a listener; ones added later do nothing on tap.
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(position));
        }
        // Added on each call, so calling setup twice adds two page listeners.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedTab(position);
            }
        });
        // Syncs the row with the page already showing, since no page change fires for it.
        setSelectedTab(pager.getCurrentItem());
    }

    public void setSelectedTab(int position) {
        // For example, with 3 labels and position 1, label 1 is selected and takes the select
        // color and bold type; labels 0 and 2 take the unselect color. A position out of range
        // selects none.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            if (child instanceof TextView) {
                TextView label = (TextView) child;
                label.setTypeface(null, textBold && i == position ? Typeface.BOLD : Typeface.NORMAL);
                Integer color = i == position ? textSelectColor : textUnselectColor;
                // With no color set, the current color is left as it is.
                if (color != null) {
                    label.setTextColor(color);
                }
            }
        }
    }

    /** Shows the selected label in bold. */
    public void setTextBold(boolean bold) {
        this.textBold = bold;
    }

    public void setTextSelectColor(int color) {
        // Applies from the next setSelectedTab, for example the next page change; labels already
        // drawn keep their color until then.
        this.textSelectColor = color;
    }

    public void setTextUnselectColor(int color) {
        this.textUnselectColor = color;
    }
}

/*
 * Each constant holds its title string, and all share one text color. MainActivity uses the names
 * as fragment tags and intent values, so renaming a constant changes both.
 */
package com.naver.linewebtoon.main;

import com.naver.linewebtoon.cn.R;

/** The main screen's tabs, in the order of its tab bar. */
public enum TabMenu {
    home(R.string.tab_home),
    daily(R.string.tab_daily),
    my(R.string.tab_my),
    more(R.string.tab_more);

    private final int titleResId;

    TabMenu(int titleResId) {
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getMenuTextColorResId() {
        return R.color.tab_menu_text;
    }
}

/*
 * Maps each episode-list look to the style resource an activity applies as its theme; white is the
 * only look and uses the app theme.
 */
package com.naver.linewebtoon.episode.list;

import com.naver.linewebtoon.cn.R;

/** The look of an episode-list screen: the theme it sets before its layout. */
public enum TitleTheme {
    white(R.style.AppTheme);

    private final int theme;

    TitleTheme(int theme) {
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}

package com.naver.linewebtoon.cn.episode.viewer.effect.meet;

import android.arch.lifecycle.m;
import android.arch.lifecycle.s;

/**
 * 当前正在浏览的画作是否是收藏状态
 */

public class TitleMeetFavoriteState extends s {

    private m<Boolean> favoriteData;

    /**
     * Created lazily on first call, and the same holder is returned on every call after that.
     */
    public m<Boolean> getFavorite() {
        if (favoriteData == null) {
            favoriteData = new m<>();
        }
        return favoriteData;
    }

}

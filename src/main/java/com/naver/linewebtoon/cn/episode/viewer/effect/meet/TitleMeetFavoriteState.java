package com.naver.linewebtoon.cn.episode.viewer.effect.meet;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 当前正在浏览的画作是否是收藏状态
 */

public class TitleMeetFavoriteState extends ViewModel {

    private MutableLiveData<Boolean> favoriteData;

    /**
     * Created lazily on first call, and the same holder is returned on every call after that.
     */
    public MutableLiveData<Boolean> getFavorite() {
        if (favoriteData == null) {
            favoriteData = new MutableLiveData<>();
        }
        return favoriteData;
    }

}

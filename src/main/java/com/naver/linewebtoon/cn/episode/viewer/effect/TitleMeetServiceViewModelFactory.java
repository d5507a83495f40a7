/*
 * Factory handed to ViewModelProvider so each owner gets one TitleMeetServiceData. create ignores
 * the requested class and always returns a new TitleMeetServiceData, so it fits only that type.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.naver.linewebtoon.episode.viewer.ViewerActivity;

/** Makes the effect viewer's TitleMeetServiceData (the meet missions' shared values). */
public class TitleMeetServiceViewModelFactory implements ViewModelProvider.Factory {
    private final ViewerActivity activity;

    public TitleMeetServiceViewModelFactory(ViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new TitleMeetServiceData();
    }
}

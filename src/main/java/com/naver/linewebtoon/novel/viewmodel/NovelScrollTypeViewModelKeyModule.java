package com.naver.linewebtoon.novel.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

import dagger.hilt.android.components.ActivityRetainedComponent;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class NovelScrollTypeViewModelKeyModule {
    /**
     * Adds this ViewModel's class name to Hilt's key set. The string must match the class's full
     * name.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
        return "com.naver.linewebtoon.novel.viewmodel.NovelScrollTypeViewModel";
    }
}

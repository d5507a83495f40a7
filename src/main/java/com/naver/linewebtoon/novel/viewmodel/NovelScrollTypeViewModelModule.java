package com.naver.linewebtoon.novel.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

/**
 * Empty module installed in ViewModelComponent.
 */
@InstallIn(ViewModelComponent.class)
@Module
public abstract class NovelScrollTypeViewModelModule {
}

package com.naver.linewebtoon.title.genre.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Registers the GenreListViewModel key with Hilt's view model key set.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class GenreListViewModelKeyModule {
  /**
   * Contributes this key string to Hilt's view model key set. The string must match the fully
   * qualified class name of the view model it registers.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String genreListViewModelKey() {
    return "com.naver.linewebtoon.title.genre.viewmodel.GenreListViewModel";
  }
}

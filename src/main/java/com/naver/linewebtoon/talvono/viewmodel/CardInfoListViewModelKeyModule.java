/*
 * Runs once per activity-retained component and adds one string to a Dagger set multibinding.
 */
package com.naver.linewebtoon.talvono.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Registers the CardInfoListViewModel key with Hilt's view model key set.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class CardInfoListViewModelKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideKey() {
    // This string must equal the view model's fully qualified class name; moving or renaming the
    // class without changing it breaks the lookup.
    return "com.naver.linewebtoon.talvono.viewmodel.CardInfoListViewModel";
  }
}

/*
 * Adds one string to Hilt's view model key set from the activity-retained component, so the view
 * model is listed among the keys Hilt knows.
 */
package com.naver.linewebtoon.setting.repository.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/** Registers the RechargeEventViewModel key with Hilt's view model key set. */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class RechargeEventViewModelKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideKey() {
    // This must stay equal to the view model's fully qualified class name, because it is matched
    // as a key; moving or renaming the class without changing this string breaks the match.
    return "com.naver.linewebtoon.setting.repository.viewmodel.RechargeEventViewModel";
  }
}

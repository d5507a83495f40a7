/*
 * Adds PromotionTemplateViewModel's fully qualified class name to Hilt's set of view model keys in
 * the activity-retained component.
 */
package com.naver.linewebtoon.cn.promotion.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/** Registers the PromotionTemplateViewModel key with Hilt's view model key set. */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class PromotionTemplateViewModelKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideKey() {
    // The string must equal the view model's class name exactly, so moving or renaming the class
    // needs it changed.
    return "com.naver.linewebtoon.cn.promotion.viewmodel.PromotionTemplateViewModel";
  }
}

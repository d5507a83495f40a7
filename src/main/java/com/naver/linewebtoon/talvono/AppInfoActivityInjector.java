package com.naver.linewebtoon.talvono;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AppInfoActivity.class
)
@GeneratedEntryPoint
public interface AppInfoActivityInjector {
  /**
   * Called once per activity instance, from Hilt_AppInfoActivity.inject(), to fill its injected
   * members.
   */
  void injectAppInfoActivity(AppInfoActivity appInfoActivity);
}

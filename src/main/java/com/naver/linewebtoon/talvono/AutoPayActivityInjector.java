package com.naver.linewebtoon.talvono;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AutoPayActivity.class
)
@GeneratedEntryPoint
public interface AutoPayActivityInjector {
  /**
   * Called once per activity instance, from Hilt_AutoPayActivity.inject(), to fill its injected
   * members.
   */
  void injectAutoPayActivity(AutoPayActivity autoPayActivity);
}

package com.naver.linewebtoon.talvono;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = VipCardHomeActivity.class
)
@GeneratedEntryPoint
public interface VipCardHomeActivityInjector {
  /**
   * Called once per activity instance, from Hilt_VipCardHomeActivity.inject(), to fill its
   * injected members.
   */
  void injectVipCardHomeActivity(VipCardHomeActivity vipCardHomeActivity);
}

package com.naver.linewebtoon.talvono;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = VipCardOpenPlusActivity.class
)
@GeneratedEntryPoint
public interface VipCardOpenPlusActivityInjector {
  /**
   * Called once per activity instance, from Hilt_VipCardOpenPlusActivity.inject(), to fill its
   * injected members.
   */
  void injectVipCardOpenPlusActivity(VipCardOpenPlusActivity vipCardOpenPlusActivity);
}

package com.naver.linewebtoon.talvono;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = VipCardOpenRecordActivity.class
)
@GeneratedEntryPoint
public interface VipCardOpenRecordActivityInjector {
  /**
   * Called once per activity instance, from Hilt_VipCardOpenRecordActivity.inject(), to fill its
   * injected members.
   */
  void injectVipCardOpenRecordActivity(VipCardOpenRecordActivity vipCardOpenRecordActivity);
}

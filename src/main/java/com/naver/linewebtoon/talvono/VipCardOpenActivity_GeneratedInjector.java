/*
 * Declares the per-activity entry point that Hilt uses to inject VipCardOpenActivity. It is
 * installed in ActivityComponent, so each activity's own component implements the method.
 */
package com.naver.linewebtoon.talvono;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = VipCardOpenActivity.class
)
@GeneratedEntryPoint
public interface VipCardOpenActivity_GeneratedInjector {
  /**
   * Called once per activity instance, from Hilt_VipCardOpenActivity.inject(), to fill its
   * injected members.
   */
  void injectVipCardOpenActivity(VipCardOpenActivity vipCardOpenActivity);
}

/*
 * Hilt entry point into the activity component: Hilt_RechargeEventActivity casts its generated
 * component to this type, which works because @InstallIn makes the component implement it.
 */
package com.naver.linewebtoon.setting.recharge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RechargeEventActivity.class
)
@GeneratedEntryPoint
public interface RechargeEventActivityInjector {
  /**
   * Called once per activity instance, from Hilt_RechargeEventActivity.inject(), to fill its
   * injected members.
   */
  void injectRechargeEventActivity(RechargeEventActivity rechargeEventActivity);
}

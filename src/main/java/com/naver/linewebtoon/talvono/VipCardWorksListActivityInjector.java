package com.naver.linewebtoon.talvono;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = VipCardWorksListActivity.class
)
@GeneratedEntryPoint
public interface VipCardWorksListActivityInjector {
  /**
   * Called once per activity instance, from Hilt_VipCardWorksListActivity.inject(), to fill its
   * injected members.
   */
  void injectVipCardWorksListActivity(VipCardWorksListActivity vipCardWorksListActivity);
}

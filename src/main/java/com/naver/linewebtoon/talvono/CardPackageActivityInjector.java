package com.naver.linewebtoon.talvono;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CardPackageActivity.class
)
@GeneratedEntryPoint
public interface CardPackageActivityInjector {
  /**
   * Called once per activity instance, from Hilt_CardPackageActivity.inject(), to fill its
   * injected members.
   */
  void injectCardPackageActivity(CardPackageActivity cardPackageActivity);
}

/*
 * The entry point the activity component implements, which lets Hilt_SoldOutWebtoonActivity cast
 * generatedComponent() to this type. It is installed in ActivityComponent, so it exists once per
 * activity.
 */
package com.naver.linewebtoon.my;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SoldOutWebtoonActivity.class
)
@GeneratedEntryPoint
public interface SoldOutWebtoonActivityInjector {
  /**
   * Called once per activity instance, from Hilt_SoldOutWebtoonActivity.inject(), to fill its
   * injected members.
   */
  void injectSoldOutWebtoonActivity(SoldOutWebtoonActivity soldOutWebtoonActivity);
}

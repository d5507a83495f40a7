package com.naver.linewebtoon.talvono;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CardConsumeListActivity.class
)
@GeneratedEntryPoint
public interface CardConsumeListActivityInjector {
  /**
   * Called once per activity instance, from Hilt_CardConsumeListActivity.inject(), to fill its
   * injected members.
   */
  void injectCardConsumeListActivity(CardConsumeListActivity cardConsumeListActivity);
}

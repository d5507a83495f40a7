/*
 * Installed in the activity component, which therefore implements it; OriginatingElement ties this
 * entry point to GenreTitleActivity so Hilt matches it to that activity.
 */
package com.naver.linewebtoon.title.genre;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = GenreTitleActivity.class
)
@GeneratedEntryPoint
public interface GenreTitleActivityInjector {
  /**
   * Called once per activity instance, from Hilt_GenreTitleActivity.inject(), to fill its
   * injected members.
   */
  void injectGenreTitleActivity(GenreTitleActivity genreTitleActivity);
}

/*
 * Activity-component entry point for EpisodeDetailGenreActivity; Hilt_EpisodeDetailGenreActivity
 * casts its component to this interface so it can fill the activity's injected fields.
 */
package com.naver.linewebtoon.cn.episode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EpisodeDetailGenreActivity.class
)
@GeneratedEntryPoint
public interface EpisodeDetailGenreActivityInjector {
  /**
   * Called once per activity instance, from Hilt_EpisodeDetailGenreActivity.inject(), to fill its
   * injected members.
   */
  void injectEpisodeDetailGenreActivity(EpisodeDetailGenreActivity episodeDetailGenreActivity);
}

/*
 * Hilt entry point installed in the activity component: the component built for an activity
 * implements it, so the Hilt base class can cast that component here and inject
 * EpisodeDetailActivity.
 */
package com.naver.linewebtoon.cn.episode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EpisodeDetailActivity.class
)
@GeneratedEntryPoint
public interface EpisodeDetailActivityInjector {
  /**
   * Called once per activity instance, from Hilt_EpisodeDetailActivity.inject(), to fill its
   * injected members.
   */
  void injectEpisodeDetailActivity(EpisodeDetailActivity episodeDetailActivity);
}

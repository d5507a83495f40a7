package com.naver.linewebtoon.novel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Entry point in the activity component used by NovelEpisodeListActivity to inject its members.
 */
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = NovelEpisodeListActivity.class)
@GeneratedEntryPoint
public interface EpisodeListActivityInjector {
  void injectEpisodeListActivity(NovelEpisodeListActivity novelEpisodeListActivity);
}

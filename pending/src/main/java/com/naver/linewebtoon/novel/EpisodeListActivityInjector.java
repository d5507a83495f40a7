package com.naver.linewebtoon.novel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import qc.a;

/**
 * Entry point in the activity component used by NovelEpisodeListActivity to inject its members.
 */
@InstallIn({a.class})
@OriginatingElement(topLevelClass = NovelEpisodeListActivity.class)
@GeneratedEntryPoint
public interface EpisodeListActivityInjector {
  void injectEpisodeListActivity(NovelEpisodeListActivity novelEpisodeListActivity);
}

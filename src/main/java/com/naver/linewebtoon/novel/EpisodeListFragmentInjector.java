package com.naver.linewebtoon.novel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point in the fragment component used by NovelEpisodeListFragment to inject its members.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = NovelEpisodeListFragment.class)
@GeneratedEntryPoint
public interface EpisodeListFragmentInjector {
  void injectEpisodeListFragment(NovelEpisodeListFragment novelEpisodeListFragment);
}

package com.naver.linewebtoon.novel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point in the fragment component used by NovelEpisodeInfoFragment to inject its members.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = NovelEpisodeInfoFragment.class)
@GeneratedEntryPoint
public interface EpisodeInfoFragmentInjector {
  void injectEpisodeInfoFragment(NovelEpisodeInfoFragment novelEpisodeInfoFragment);
}

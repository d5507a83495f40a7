/*
 * Fragment-component entry point for EpisodeListFragment2; its Hilt base casts the fragment
 * component to this type and calls injectEpisodeListFragment with the fragment.
 */
package com.naver.linewebtoon.cn.episode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EpisodeListFragment2.class
)
@GeneratedEntryPoint
public interface EpisodeListFragment2Injector {
  /**
   * Fragment-component entry point used by Hilt_EpisodeListFragment2 to inject the fragment.
   */
  void injectEpisodeListFragment(EpisodeListFragment2 episodeListFragment2);
}

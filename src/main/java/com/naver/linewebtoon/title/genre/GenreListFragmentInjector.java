/*
 * The fragment component implements this interface, so Hilt_GenreListFragment casts its component
 * to it and calls it once per fragment instance, guarded by its injected flag, on the first
 * attach.
 */
package com.naver.linewebtoon.title.genre;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GenreListFragment.class
)
@GeneratedEntryPoint
public interface GenreListFragmentInjector {
  /**
   * Fragment-component entry point used by Hilt_GenreListFragment to inject the fragment.
   */
  void injectGenreListFragment(GenreListFragment genreListFragment);
}

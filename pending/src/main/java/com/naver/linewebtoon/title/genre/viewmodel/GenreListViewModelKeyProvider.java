package com.naver.linewebtoon.title.genre.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GenreListViewModelKeyProvider implements xc.a {
  /**
   * Returns the key from GenreListViewModelKeyModule, passed through dagger.internal.d_2.d.
   */
  public static String genreListViewModelKey() {
    return dagger.internal.d_2.d(GenreListViewModelKeyModule.genreListViewModelKey());
  }
}

package com.naver.linewebtoon.title.genre.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GenreListViewModelKeyProvider {
  /**
   * Returns the key from GenreListViewModelKeyModule, passed through Preconditions.checkNotNullFromProvides.
   */
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GenreListViewModelKeyModule.genreListViewModelKey());
  }
}

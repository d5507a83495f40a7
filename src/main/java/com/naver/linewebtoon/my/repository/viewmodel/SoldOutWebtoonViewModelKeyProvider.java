/*
 * Returns the view model key from the module, checked for null.
 */
package com.naver.linewebtoon.my.repository.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SoldOutWebtoonViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SoldOutWebtoonViewModelKeyModule.provideKey());
  }
}

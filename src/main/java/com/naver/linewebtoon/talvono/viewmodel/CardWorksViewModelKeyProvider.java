/*
 * Hands out the module's key through a static getter. The null check never fails, since provideKey
 * returns a constant.
 */
package com.naver.linewebtoon.talvono.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CardWorksViewModelKeyProvider {
  /**
   * Returns the same key as CardWorksViewModelKeyModule.provideKey().
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(CardWorksViewModelKeyModule.provideKey());
  }
}

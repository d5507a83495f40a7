/*
 * A static getter for the module's key; the null check cannot fail because provideKey returns a
 * constant.
 */
package com.naver.linewebtoon.talvono.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CardOpenViewModelKeyProvider {
  /**
   * Returns the same key as CardOpenViewModelKeyModule.provideKey().
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(CardOpenViewModelKeyModule.provideKey());
  }
}

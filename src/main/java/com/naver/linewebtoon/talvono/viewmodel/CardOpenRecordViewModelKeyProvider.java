/*
 * Exposes the module's key through a static getter. The null check can never fail, because
 * provideKey returns a constant.
 */
package com.naver.linewebtoon.talvono.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CardOpenRecordViewModelKeyProvider {
  /**
   * Returns the same key as CardOpenRecordViewModelKeyModule.provideKey().
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(CardOpenRecordViewModelKeyModule.provideKey());
  }
}

/*
 * Exposes the CardConsumeViewModel key as a plain static call outside the Dagger graph.
 */
package com.naver.linewebtoon.talvono.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CardConsumeViewModelKeyProvider {
  /**
   * Returns the same key as CardConsumeViewModelKeyModule.provideKey().
   */
  public static String getKey() {
    // Throws if provideKey returns null, which it never does.
    return Preconditions.checkNotNullFromProvides(CardConsumeViewModelKeyModule.provideKey());
  }
}

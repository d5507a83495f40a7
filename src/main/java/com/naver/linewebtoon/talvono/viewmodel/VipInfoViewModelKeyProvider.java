/*
 * A static getter for the module's key. The null check cannot fail because provideKey returns a
 * constant.
 */
package com.naver.linewebtoon.talvono.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class VipInfoViewModelKeyProvider {
  /**
   * Returns the same key as VipInfoViewModelKeyModule.provideKey().
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(VipInfoViewModelKeyModule.provideKey());
  }
}

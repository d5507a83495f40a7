/*
 * Returns the module's key through a static getter, which fails at once if the provides method
 * ever returns null.
 */
package com.naver.linewebtoon.setting.repository.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RechargeEventViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(RechargeEventViewModelKeyModule.provideKey());
  }
}

/*
 * Hands out the key from PromotionTemplateViewModelKeyModule, and throws if provideKey gave null.
 */
package com.naver.linewebtoon.cn.promotion.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PromotionTemplateViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(PromotionTemplateViewModelKeyModule.provideKey());
  }
}

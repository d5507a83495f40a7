/*
 * Dagger code that hands out the view model key from the module's provider method.
 */
package com.naver.linewebtoon.episode.viewer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NewUserViewerViewModelKeyProvider {
  /**
   * checkNotNullFromProvides throws if the provider returns null, and otherwise returns the key
   * unchanged.
   */
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(NewUserViewerViewModelKeyModule.provideKey());
  }
}

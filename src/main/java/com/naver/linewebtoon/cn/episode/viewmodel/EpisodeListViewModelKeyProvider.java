/*
 * Static getter for the key module's string; checkNotNullFromProvides throws only if provideKey
 * returns null, which its literal never does.
 */
package com.naver.linewebtoon.cn.episode.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class EpisodeListViewModelKeyProvider {
    /**
     * Returns the same key as provideKey().
     */
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(EpisodeListViewModelKeyModule.provideKey());
    }
}

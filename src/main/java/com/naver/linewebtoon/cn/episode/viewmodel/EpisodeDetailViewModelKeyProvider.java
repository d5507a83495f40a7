/*
 * Static access to the key module's string, checked with checkNotNullFromProvides, which throws
 * only if provideKey returns null.
 */
package com.naver.linewebtoon.cn.episode.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class EpisodeDetailViewModelKeyProvider {
    /**
     * Returns the same key as provideKey().
     */
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(EpisodeDetailViewModelKeyModule.provideKey());
    }
}

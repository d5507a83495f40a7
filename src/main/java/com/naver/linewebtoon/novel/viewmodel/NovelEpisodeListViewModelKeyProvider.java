package com.naver.linewebtoon.novel.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NovelEpisodeListViewModelKeyProvider {
    /**
     * Returns the same key as provideKey().
     */
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NovelEpisodeListViewModelKeyModule.provideKey());
    }
}

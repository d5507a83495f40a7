package com.naver.linewebtoon.novel.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NovelViewerViewModelKeyProvider {
    /**
     * Returns the same key as provideKey().
     */
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NovelViewerViewModelKeyModule.provideKey());
    }
}

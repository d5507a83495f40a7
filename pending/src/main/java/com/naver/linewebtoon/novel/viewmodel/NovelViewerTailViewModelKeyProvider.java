package com.naver.linewebtoon.novel.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NovelViewerTailViewModelKeyProvider implements xc.a {
    /**
     * Returns the same key as provideKey().
     */
    public static String getKey() {
        return dagger.internal.Preconditions.d(NovelViewerTailViewModelKeyModule.provideKey());
    }
}

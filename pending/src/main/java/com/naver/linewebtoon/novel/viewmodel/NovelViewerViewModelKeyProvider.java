package com.naver.linewebtoon.novel.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NovelViewerViewModelKeyProvider implements xc.a {
    /**
     * Returns the same key as provideKey().
     */
    public static String getKey() {
        return dagger.internal.Preconditions.d(NovelViewerViewModelKeyModule.provideKey());
    }
}

package com.naver.linewebtoon.novel.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NovelChapterViewModelKeyProvider {
    /**
     * Returns the same key as provideKey().
     */
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NovelChapterViewModelKeyModule.provideKey());
    }
}

package com.naver.linewebtoon.novel.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NovelChapterViewModelKeyProvider implements xc.a {
    /**
     * Returns the same key as provideKey().
     */
    public static String getKey() {
        return dagger.internal.Preconditions.d(NovelChapterViewModelKeyModule.provideKey());
    }
}

package com.naver.linewebtoon.novel.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NovelScrollTypeViewModelKeyProvider {
    /**
     * Returns the same key as provideKey().
     */
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NovelScrollTypeViewModelKeyModule.provideKey());
    }
}

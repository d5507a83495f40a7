package com.naver.linewebtoon.novel.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NovelScrollTypeViewModelKeyProvider implements xc.a {
    /**
     * Returns the same key as provideKey().
     */
    public static String getKey() {
        return dagger.internal.Preconditions.d(NovelScrollTypeViewModelKeyModule.provideKey());
    }
}

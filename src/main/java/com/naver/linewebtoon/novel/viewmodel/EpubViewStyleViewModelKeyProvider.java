package com.naver.linewebtoon.novel.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EpubViewStyleViewModelKeyProvider {
    /**
     * Returns the same key as provideKey().
     */
    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(EpubViewStyleViewModelKeyModule.provideKey());
    }
}

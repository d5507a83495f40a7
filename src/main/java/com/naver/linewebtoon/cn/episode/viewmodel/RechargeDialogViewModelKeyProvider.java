/*
 * Returns the key module's string statically; checkNotNullFromProvides throws only if provideKey
 * returns null, and its literal return never is.
 */
package com.naver.linewebtoon.cn.episode.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RechargeDialogViewModelKeyProvider {
    /**
     * Returns the same key as provideKey().
     */
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(RechargeDialogViewModelKeyModule.provideKey());
    }
}

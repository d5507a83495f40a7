/*
 * Registers a class name in Hilt's view model key set, which Hilt checks before creating a
 * @HiltViewModel class. The module is installed in the activity-retained component, which outlives
 * configuration changes.
 */
package com.naver.linewebtoon.cn.episode.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class PayDialogViewModelKeyModule {
    /**
     * Adds this ViewModel's class name to Hilt's key set. The string must match the class's full
     * name exactly.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
        return "com.naver.linewebtoon.cn.episode.viewmodel.PayDialogViewModel";
    }
}

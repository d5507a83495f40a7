package com.naver.linewebtoon.episode.viewer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/*
 * Hilt base of WebtoonViewerActivity: injects it once a context is available.
 */
abstract class InjectableViewerActivity<T, E> extends ViewerActivity<T, E> implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * The listener is registered in the constructor so injection runs as soon as a context is
     * available, before subclasses use injected fields.
     */
    InjectableViewerActivity() {
        registerOnContextAvailableListener();
    }

    /**
     * Created lazily at most once under componentLock.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * The injected flag makes repeated calls a no-op, so members are injected only once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            WebtoonViewerInjector injector = ((WebtoonViewerInjector) generatedComponent());
            // The cast assumes every concrete subclass is a WebtoonViewerActivity; any other
            // subclass fails here.
            injector.injectActivity((WebtoonViewerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}

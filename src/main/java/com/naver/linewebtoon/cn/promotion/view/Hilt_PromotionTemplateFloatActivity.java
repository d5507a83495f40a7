package com.naver.linewebtoon.cn.promotion.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.naver.linewebtoon.mvvmbase.ModuleConfigVmActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for PromotionTemplateFloatActivity, built the same way as the non-float activity base.
 */
public abstract class Hilt_PromotionTemplateFloatActivity<T extends ViewDataBinding> extends ModuleConfigVmActivity<T> implements GeneratedComponentManager {
    // Generated Component holder.
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Registers before any context exists so injection runs as soon as one arrives, ahead of
     * subclass onCreate code.
     */
    Hilt_PromotionTemplateFloatActivity() {
        // Register for context injection when it is available.
        registerContextInjection();
    }

    /**
     * Lazily built once under componentLock; the volatile field lets later reads skip the lock.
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
     * Calls injectFloatActivity, not injectActivity, matching
     * PromotionTemplateFloatActivityInjector; the flag limits injection to one run.
     */
    protected void injectActivity() {
        if (!injected) {
            // Avoid infinite recursion.
            injected = true;
            ((PromotionTemplateFloatActivityInjector) generatedComponent()).injectFloatActivity((PromotionTemplateFloatActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextInjection() {
        // Inject as soon as a context is available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Create the {@link ActivityComponentManager} of this activity.
     *
     * <p> The instance is cached and reused in {@link #getComponentManager()}.</p>
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models in this activity be created with Hilt-provided dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

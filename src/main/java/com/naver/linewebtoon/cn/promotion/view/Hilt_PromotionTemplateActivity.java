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
 * Hilt base for PromotionTemplateActivity: holds the activity's component and injects it once a
 * context exists.
 */
public abstract class Hilt_PromotionTemplateActivity<T extends ViewDataBinding> extends ModuleConfigVmActivity<T> implements GeneratedComponentManager {
    // Generated Component holder.
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Registering in the constructor ensures the listener is in place before onCreate delivers the
     * context.
     */
    Hilt_PromotionTemplateActivity() {
        // Register for context injection when it is available.
        registerContextInjection();
    }

    /**
     * Double-checked locking; the volatile field makes the created manager visible to other
     * threads, and the lock ensures only one is built.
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
     * The injected flag is set before injecting, so re-entry during injection does nothing and
     * injection runs at most once per instance.
     */
    protected void injectActivity() {
        if (!injected) {
            // Avoid infinite recursion.
            injected = true;
            ((PromotionTemplateActivityInjector) generatedComponent()).injectActivity((PromotionTemplateActivity) UnsafeCasts.unsafeCast(this));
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
        // Wraps the default factory so view models can receive Hilt-provided dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

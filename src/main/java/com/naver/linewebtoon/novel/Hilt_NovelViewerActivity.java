package com.naver.linewebtoon.novel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.naver.linewebtoon.mvvmbase.BaseVmActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for NovelViewerActivity that builds its component lazily and injects members once a context
 * is available.
 */
public abstract class Hilt_NovelViewerActivity<T extends ViewDataBinding> extends BaseVmActivity<T> implements GeneratedComponentManager {

  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Prevents double injection if the context listener fires more than once.
   */
  private boolean injected = false;

  Hilt_NovelViewerActivity() {
    registerInjectionListener();
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field: one manager is created, and later reads skip the
    // lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting so a re-entrant call returns immediately.
      injected = true;
      ((ViewerActivityInjector) generatedComponent()).injectViewerActivity((NovelViewerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Injects members as soon as the activity has a context.
  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_NovelViewerActivity.this.inject();
      }
    });
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so activity-scoped view models can get injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

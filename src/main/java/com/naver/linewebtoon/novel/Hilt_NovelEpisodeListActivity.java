package com.naver.linewebtoon.novel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.naver.linewebtoon.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for NovelEpisodeListActivity that builds its component lazily and injects members once a
 * context is available.
 */
public abstract class Hilt_NovelEpisodeListActivity extends BaseActivity implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Ensures members are injected only once even if the context listener fires again.
   */
  private boolean injected = false;

  Hilt_NovelEpisodeListActivity() {
    registerInjectionListener();
  }

  protected void inject() {
    // Flag is set before injecting so re-entry does nothing.
    if (!injected) {
      injected = true;
      ((EpisodeListActivityInjector) generatedComponent()).injectEpisodeListActivity((NovelEpisodeListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final ActivityComponentManager componentManager() {
    // Volatile read avoids locking after the first creation; the lock prevents two managers being
    // built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Injects members as soon as the activity has a context.
  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_NovelEpisodeListActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets activity-scoped view models receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}

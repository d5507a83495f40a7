/*
 * Adds dependency injection to GenreTitleActivity on top of AppCompatActivity. The constructor
 * registers a context-available listener that calls inject(), which gets the activity's component
 * lazily through getComponentManager() and injects the activity once. The view-model factory is
 * wrapped so that injected view models come from that component.
 */
package com.naver.linewebtoon.title.genre;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for GenreTitleActivity that adds injection on top of AppCompatActivity; its
 * view models (and those of its fragments) come from the Hilt factory.
 */
public abstract class Hilt_GenreTitleActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Built lazily by getComponentManager(). It is volatile so the double-checked lock sees a fully
   * assigned instance.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Makes inject() run its body only once, however often the context callback fires.
   */
  private boolean injected = false;

  Hilt_GenreTitleActivity() {
    super();
    // Registering in the constructor, before any lifecycle callback, is what lets injection run as
    // soon as a context exists.
    registerInjector();
  }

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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((GenreTitleActivityInjector) generatedComponent()).injectGenreTitleActivity((GenreTitleActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Overridable hook that getComponentManager() calls under the lock when no manager exists yet.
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
    // View models that the component does not provide fall back to the default factory passed in.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

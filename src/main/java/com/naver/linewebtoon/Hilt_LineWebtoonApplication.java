/*
 * Builds the application's Hilt component lazily through componentManager and injects the
 * application into it once. A subclass's onCreate must call super so the injection runs before the
 * subclass's own code.
 */
package com.naver.linewebtoon;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of LineWebtoonApplication: holds the application's component (ApplicationComponent),
 * built on first use, from which the Hilt screens and view models get their objects.
 */
public abstract class Hilt_LineWebtoonApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Stops a second injection if hiltInternalInject is called again.
   */
  private boolean injected = false;

  /**
   * The supplier runs only when generatedComponent is first asked for, and the manager keeps the
   * one component it builds.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return ApplicationComponent.builder()
          .applicationModule(new ApplicationContextModule(Hilt_LineWebtoonApplication.this))
          .build2();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so injected fields are set before any application
    // code in onCreate reads them.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((ApplicationComponentBase) generatedComponent()).injectApplication(UnsafeCasts.<LineWebtoonApplication>unsafeCast(this));
    }
  }
}

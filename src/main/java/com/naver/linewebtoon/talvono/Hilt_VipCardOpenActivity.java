package com.naver.linewebtoon.talvono;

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
 * Hilt base for VipCardOpenActivity. Injection is triggered from the context-available callback,
 * so dependencies are in place before subclass code runs in onCreate.
 */
public abstract class Hilt_VipCardOpenActivity<T extends ViewDataBinding> extends ModuleConfigVmActivity<T> implements GeneratedComponentManager {
private volatile ActivityComponentManager componentManager;
private final Object componentManagerLock = new Object();
/**
 * Guards inject() so that repeated context callbacks inject the activity only once.
 */
private boolean injected = false;

Hilt_VipCardOpenActivity() {
  registerContextListener();
}

/**
 * Returns the component manager, creating it on first use.
 */
public final ActivityComponentManager getComponentManager() {
  // Double-checked locking so the component manager is created only once.
  if (componentManager == null) {
    synchronized (componentManagerLock) {
      if (componentManager == null) {
        componentManager = createComponentManager();
      }
    }
  }
  return componentManager;
}

/**
 * Creates the component manager. Subclasses may override this to return a different
 * implementation.
 */
protected ActivityComponentManager createComponentManager() {
  return new ActivityComponentManager(this);
}

/**
 * Safe to call more than once; only the first call performs injection.
 */
protected void inject() {
  if (!injected) {
    injected = true;
    ((VipCardOpenActivity_GeneratedInjector) generatedComponent()).injectVipCardOpenActivity((VipCardOpenActivity) UnsafeCasts.unsafeCast(this));
  }
}

/**
 * Returns the generated component held by the component manager.
 */
@Override
public final Object generatedComponent() {
  return getComponentManager().generatedComponent();
}

/**
 * Wraps the default factory so Hilt-provided view models can be created, falling back to the
 * superclass factory for others.
 */
@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  return DefaultViewModelFactories.getActivityFactory(
      this, super.getDefaultViewModelProviderFactory());
}

private void registerContextListener() {
  // The listener fires when the activity receives its context, which is the earliest point the
  // generated component can be built.
  addOnContextAvailableListener(new OnContextAvailableListener() {
    @Override
    public void onContextAvailable(Context context) {
      inject();
    }
  });
}
}

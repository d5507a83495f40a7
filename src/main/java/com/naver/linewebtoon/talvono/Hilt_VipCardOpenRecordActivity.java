package com.naver.linewebtoon.talvono;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.naver.linewebtoon.mvvmbase.BaseVmActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for VipCardOpenRecordActivity that adds injection on top of BaseVmActivity; the
 * subclass supplies the binding type T.
 */
public abstract class Hilt_VipCardOpenRecordActivity<T extends ViewDataBinding> extends BaseVmActivity<T> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_VipCardOpenRecordActivity() {
    super();
    registerInjector();
  }

  public final ActivityComponentManager getComponentManager() {
    // The lazy creation is double-checked: the volatile field makes the new manager visible to
    // other threads, and the lock means only one is created.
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
    // This flag keeps injection to one run, even if the context callback fires again.
    if (!injected) {
      injected = true;
      ((VipCardOpenRecordActivityInjector) generatedComponent()).injectVipCardOpenRecordActivity((VipCardOpenRecordActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerInjector() {
    // Injection waits until a context exists, which is before the activity's own onCreate code
    // reads injected fields.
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
    // Wraps the parent factory, so view models are created through dagger's lifecycle helper.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

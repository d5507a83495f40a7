package com.naver.linewebtoon.novel.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.naver.linewebtoon.mvvmbase.BaseVmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for NovelOverLayFragment: wraps the fragment's context so lookups reach the fragment
 * component, and injects once on attach.
 */
public abstract class Hilt_NovelOverLayFragment<T extends ViewDataBinding> extends BaseVmFragment<T> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean contextFixEnabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Built only once. Later calls keep the first wrapper even if super.getContext() has changed
     * since.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked lazy creation. The volatile field plus the lock make every thread see one
     * manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The flag is set before inject() runs, so a second onAttach during or after injection does
     * not inject again.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((NovelOverLayFragmentInjector) generatedComponent()).inject((NovelOverLayFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns null while the fragment has no host context, unless the flag read in
     * initContextWrapper is set.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is wrapped too, so views inflated here get the Hilt-aware context rather
        // than the plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only reattaching to the same activity passes this check. The wrapper from an earlier
        // attach is kept and reused.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Layers Hilt's ViewModel factory over the base factory, so @HiltViewModel types resolve
        // for this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

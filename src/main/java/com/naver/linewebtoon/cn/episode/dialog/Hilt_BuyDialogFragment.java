/*
 * Adds Hilt injection to BuyDialogFragment on top of DialogFragment. On attach it wraps the host
 * context with this fragment, once, and injects through BuyDialogFragmentInjector, whose component
 * the manager creates lazily. getContext and the layout inflater both expose the wrapped context,
 * so views and lookups made from the dialog reach the fragment component. View models come through
 * Hilt's factory.
 */
package com.naver.linewebtoon.cn.episode.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for BuyDialogFragment: wraps the host context with the fragment component and
 * injects on attach.
 */
public abstract class Hilt_BuyDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Lazily built wrapper around the host context; it is kept after first creation, so it still
     * names the first host.
     */
    private ContextWrapper componentContext;

    /**
     * When true, getContext returns the kept wrapper even while detached instead of null.
     */
    private boolean disableGetContext;

    /**
     * volatile for the double-checked creation under componentLock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Makes injectFragment run the injection only once per instance.
     */
    private boolean injected = false;

    Hilt_BuyDialogFragment() {}

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((BuyDialogFragmentInjector) generatedComponent()).injectBuyDialogFragment((BuyDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // super.getContext() is null before attach and after detach, and then this returns null
        // too unless the fix is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Injection happens here on attach, before onCreate, so injected members are set by the
        // time the dialog builds its view.
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The dialog's inflater gets a context carrying this fragment, through which inflated
        // views reach the fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Rejects re-attaching to a different activity than the one the kept wrapper holds.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for adapter_vip_benefit_holder_footer. It exposes no view fields, because the layout
 * names no views with ids.
 */
public abstract class AdapterVipBenefitHolderFooterBinding extends ViewDataBinding {

    /**
     * Passes no views. Only the root is tracked, through ViewDataBinding.
     */
    protected AdapterVipBenefitHolderFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default component set through DataBindingUtil, if any.
     */
    public static AdapterVipBenefitHolderFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated view is added to root, which must then be non-null.
     */
    @NonNull
    public static AdapterVipBenefitHolderFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from the footer layout.
     */
    @Deprecated
    public static AdapterVipBenefitHolderFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdapterVipBenefitHolderFooterBinding)bind(bindingComponent, view, R.layout.adapter_vip_benefit_holder_footer);
    }

    @Deprecated
    @NonNull
    public static AdapterVipBenefitHolderFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterVipBenefitHolderFooterBinding)inflateInternal(inflater, R.layout.adapter_vip_benefit_holder_footer, root, attachToRoot, component);
    }

    /**
     * Parent-less inflation: the caller attaches the returned root later.
     */
    @NonNull
    public static AdapterVipBenefitHolderFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the parent-less inflate, but with an explicit binding component.
     */
    @Deprecated
    @NonNull
    public static AdapterVipBenefitHolderFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AdapterVipBenefitHolderFooterBinding)inflateInternal(inflater, R.layout.adapter_vip_benefit_holder_footer, null, false, component);
    }
}

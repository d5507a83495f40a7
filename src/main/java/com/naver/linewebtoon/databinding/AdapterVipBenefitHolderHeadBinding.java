package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for adapter_vip_benefit_holder_head. Besides two views, it holds the nested binding of
 * the included activity_vip_card_benefit_item layout.
 */
public abstract class AdapterVipBenefitHolderHeadBinding extends ViewDataBinding {

    @NonNull
    public final TextView vipCardBenefitDetail;

    @NonNull
    public final ImageView vipCardBenefitHeader;

    /**
     * This nested binding, not a View, is exposed for the include. Its own fields reach the
     * included views.
     */
    @NonNull
    public final ActivityVipCardBenefitItemBinding vipCardBenefitItem;

    /**
     * The included binding is passed in like a view, so subclasses must resolve it before calling
     * this.
     */
    protected AdapterVipBenefitHolderHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView vipCardBenefitDetail
        , ImageView vipCardBenefitHeader
        , ActivityVipCardBenefitItemBinding vipCardBenefitItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vipCardBenefitDetail = vipCardBenefitDetail;
        this.vipCardBenefitHeader = vipCardBenefitHeader;
        this.vipCardBenefitItem = vipCardBenefitItem;
    }

    /**
     * Binds an already inflated head view with the default component.
     */
    public static AdapterVipBenefitHolderHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the view to root, and root must then be non-null.
     */
    @NonNull
    public static AdapterVipBenefitHolderHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for views inflated from the head layout.
     */
    @Deprecated
    public static AdapterVipBenefitHolderHeadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdapterVipBenefitHolderHeadBinding)bind(bindingComponent, view, R.layout.adapter_vip_benefit_holder_head);
    }

    @Deprecated
    @NonNull
    public static AdapterVipBenefitHolderHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterVipBenefitHolderHeadBinding)inflateInternal(inflater, R.layout.adapter_vip_benefit_holder_head, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent. Root layout params are not resolved here.
     */
    @NonNull
    public static AdapterVipBenefitHolderHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parent-less inflate with an explicit binding component.
     */
    @Deprecated
    @NonNull
    public static AdapterVipBenefitHolderHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AdapterVipBenefitHolderHeadBinding)inflateInternal(inflater, R.layout.adapter_vip_benefit_holder_head, null, false, component);
    }
}

package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for one card-type option row; exposes its views with no bound variables.
 */
public abstract class ActivityVipCardTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View cardTypeContentArea;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardTypeContentRoot;
    @NonNull
    public final android.widget.TextView cardTypeDiscountName;
    @NonNull
    public final android.widget.TextView cardTypeName;
    @NonNull
    public final android.widget.TextView cardTypeNumber;
    @NonNull
    public final android.widget.TextView cardTypeOriginPrice;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardTypeOriginPriceParent;
    @NonNull
    public final android.widget.TextView cardTypePerMonth;
    @NonNull
    public final android.widget.TextView cardTypeRealPrice;
    @NonNull
    public final android.widget.TextView cardTypeRealPriceIcon;
    @NonNull
    public final android.widget.TextView cardTypeRealPriceYuan;
    /**
     * Parameters arrive in the order the generated subclass casts them, matching the fields.
     */
    protected ActivityVipCardTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View cardTypeContentArea
        , androidx.constraintlayout.widget.ConstraintLayout cardTypeContentRoot
        , android.widget.TextView cardTypeDiscountName
        , android.widget.TextView cardTypeName
        , android.widget.TextView cardTypeNumber
        , android.widget.TextView cardTypeOriginPrice
        , androidx.constraintlayout.widget.ConstraintLayout cardTypeOriginPriceParent
        , android.widget.TextView cardTypePerMonth
        , android.widget.TextView cardTypeRealPrice
        , android.widget.TextView cardTypeRealPriceIcon
        , android.widget.TextView cardTypeRealPriceYuan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTypeContentArea = cardTypeContentArea;
        this.cardTypeContentRoot = cardTypeContentRoot;
        this.cardTypeDiscountName = cardTypeDiscountName;
        this.cardTypeName = cardTypeName;
        this.cardTypeNumber = cardTypeNumber;
        this.cardTypeOriginPrice = cardTypeOriginPrice;
        this.cardTypeOriginPriceParent = cardTypeOriginPriceParent;
        this.cardTypePerMonth = cardTypePerMonth;
        this.cardTypeRealPrice = cardTypeRealPrice;
        this.cardTypeRealPriceIcon = cardTypeRealPriceIcon;
        this.cardTypeRealPriceYuan = cardTypeRealPriceYuan;
    }
    @NonNull
    public static ActivityVipCardTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot decides whether the view joins root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipCardTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached, with no parent to resolve layout params against.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVipCardTypeItemBinding bind(@NonNull android.view.View view) {
        // The view must have been inflated from activity_vip_card_type_item.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVipCardTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityVipCardTypeItemBinding>inflateInternal(inflater, R.layout.activity_vip_card_type_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityVipCardTypeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityVipCardTypeItemBinding>inflateInternal(inflater, R.layout.activity_vip_card_type_item, null, false, component);
    }
    @Deprecated
    public static ActivityVipCardTypeItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Resolution goes by layout id, so a view from another layout does not give this binding.
        return (ActivityVipCardTypeItemBinding)bind(component, view, R.layout.activity_vip_card_type_item);
    }
}

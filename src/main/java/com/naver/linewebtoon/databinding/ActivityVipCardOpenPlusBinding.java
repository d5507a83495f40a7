package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the VIP card purchase screen, including a retry_on_error block and a list of card
 * options.
 */
public abstract class ActivityVipCardOpenPlusBinding extends ViewDataBinding {
    /**
     * Binding of the included retry_on_error layout rather than a plain view.
     */
    @NonNull
    public final com.naver.linewebtoon.databinding.RetryOnErrorBinding cardOpenRetryOnError;
    @NonNull
    public final android.view.View cardOpenTitleDividing;
    @NonNull
    public final android.widget.TextView vipCardOpenHelp;
    @NonNull
    public final android.widget.ImageView vipCardOpenImageBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vipCardOpenRecyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout vipCardOpenSpace;
    @NonNull
    public final android.widget.TextView vipCardOpenTitle;
    /**
     * Field order here must match the casts made by the generated subclass constructor.
     */
    protected ActivityVipCardOpenPlusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.naver.linewebtoon.databinding.RetryOnErrorBinding cardOpenRetryOnError
        , android.view.View cardOpenTitleDividing
        , android.widget.TextView vipCardOpenHelp
        , android.widget.ImageView vipCardOpenImageBack
        , androidx.recyclerview.widget.RecyclerView vipCardOpenRecyclerView
        , androidx.constraintlayout.widget.ConstraintLayout vipCardOpenSpace
        , android.widget.TextView vipCardOpenTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardOpenRetryOnError = cardOpenRetryOnError;
        this.cardOpenTitleDividing = cardOpenTitleDividing;
        this.vipCardOpenHelp = vipCardOpenHelp;
        this.vipCardOpenImageBack = vipCardOpenImageBack;
        this.vipCardOpenRecyclerView = vipCardOpenRecyclerView;
        this.vipCardOpenSpace = vipCardOpenSpace;
        this.vipCardOpenTitle = vipCardOpenTitle;
    }
    @NonNull
    public static ActivityVipCardOpenPlusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent; callers choose whether to attach to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipCardOpenPlusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent container and does not attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVipCardOpenPlusBinding bind(@NonNull android.view.View view) {
        // The view must have been inflated from activity_vip_card_open_plus.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVipCardOpenPlusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityVipCardOpenPlusBinding>inflateInternal(inflater, R.layout.activity_vip_card_open_plus, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityVipCardOpenPlusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityVipCardOpenPlusBinding>inflateInternal(inflater, R.layout.activity_vip_card_open_plus, null, false, component);
    }
    @Deprecated
    public static ActivityVipCardOpenPlusBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding by the layout id; a view from another layout does not yield this
        // type.
        return (ActivityVipCardOpenPlusBinding)bind(component, view, R.layout.activity_vip_card_open_plus);
    }
}

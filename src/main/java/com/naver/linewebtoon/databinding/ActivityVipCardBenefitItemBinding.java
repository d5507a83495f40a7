package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for one benefit list item; exposes its views as non-null fields with no bound variables.
 */
public abstract class ActivityVipCardBenefitItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView vipCardBenefitItemCardFirst;
    @NonNull
    public final android.widget.ImageView vipCardBenefitItemCardFirst1;
    @NonNull
    public final android.widget.LinearLayout vipCardBenefitItemCardParent;
    @NonNull
    public final android.widget.LinearLayout vipCardBenefitItemCardParent1;
    @NonNull
    public final android.widget.ImageView vipCardBenefitItemCardSecond;
    @NonNull
    public final android.widget.ImageView vipCardBenefitItemCardSecond1;
    @NonNull
    public final android.widget.ImageView vipCardBenefitItemCardThird;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline vipCardBenefitItemLine1;
    @NonNull
    public final android.widget.TextView vipCardBenefitItemTitle;
    /**
     * Views arrive already cast by the generated subclass, in the order matching the field list.
     */
    protected ActivityVipCardBenefitItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView vipCardBenefitItemCardFirst
        , android.widget.ImageView vipCardBenefitItemCardFirst1
        , android.widget.LinearLayout vipCardBenefitItemCardParent
        , android.widget.LinearLayout vipCardBenefitItemCardParent1
        , android.widget.ImageView vipCardBenefitItemCardSecond
        , android.widget.ImageView vipCardBenefitItemCardSecond1
        , android.widget.ImageView vipCardBenefitItemCardThird
        , androidx.constraintlayout.widget.Guideline vipCardBenefitItemLine1
        , android.widget.TextView vipCardBenefitItemTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vipCardBenefitItemCardFirst = vipCardBenefitItemCardFirst;
        this.vipCardBenefitItemCardFirst1 = vipCardBenefitItemCardFirst1;
        this.vipCardBenefitItemCardParent = vipCardBenefitItemCardParent;
        this.vipCardBenefitItemCardParent1 = vipCardBenefitItemCardParent1;
        this.vipCardBenefitItemCardSecond = vipCardBenefitItemCardSecond;
        this.vipCardBenefitItemCardSecond1 = vipCardBenefitItemCardSecond1;
        this.vipCardBenefitItemCardThird = vipCardBenefitItemCardThird;
        this.vipCardBenefitItemLine1 = vipCardBenefitItemLine1;
        this.vipCardBenefitItemTitle = vipCardBenefitItemTitle;
    }
    @NonNull
    public static ActivityVipCardBenefitItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent; attachToRoot false leaves adding the
        // view to the caller.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipCardBenefitItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params from XML are not resolved against
        // a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVipCardBenefitItemBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view of activity_vip_card_benefit_item; the view must come
        // from that layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityVipCardBenefitItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityVipCardBenefitItemBinding>inflateInternal(inflater, R.layout.activity_vip_card_benefit_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityVipCardBenefitItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityVipCardBenefitItemBinding>inflateInternal(inflater, R.layout.activity_vip_card_benefit_item, null, false, component);
    }
    @Deprecated
    public static ActivityVipCardBenefitItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Resolves the binding by the layout id, so passing a view from another layout fails the
        // cast or lookup.
        return (ActivityVipCardBenefitItemBinding)bind(component, view, R.layout.activity_vip_card_benefit_item);
    }
}

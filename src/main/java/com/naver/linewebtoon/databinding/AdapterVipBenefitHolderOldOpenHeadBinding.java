package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Holds the views of adapter_vip_benefit_holder_old_open_head: a head item (image, name, time,
 * continue-pay text) and a ticket row (parent, name, number, time, arrow) grouped by a
 * ConstraintLayout Group.
 */
public abstract class AdapterVipBenefitHolderOldOpenHeadBinding extends ViewDataBinding {

    @NonNull
    public final TextView vipCardBenefitHeadContinuePay;

    @NonNull
    public final ImageView vipCardBenefitHeadImage;

    @NonNull
    public final ConstraintLayout vipCardBenefitHeadItem;

    @NonNull
    public final TextView vipCardBenefitHeadName;

    @NonNull
    public final TextView vipCardBenefitHeadTime;

    @NonNull
    public final ImageView vipCardBenefitTicketArrow;

    /**
     * A Group changes visibility for all views it references together. Toggling a single ticket
     * view may be overridden when the group's visibility is applied.
     */
    @NonNull
    public final Group vipCardBenefitTicketGroup;

    @NonNull
    public final TextView vipCardBenefitTicketName;

    @NonNull
    public final TextView vipCardBenefitTicketNumber;

    /**
     * Typed as plain View, so callers can rely only on View behaviour.
     */
    @NonNull
    public final View vipCardBenefitTicketParent;

    @NonNull
    public final TextView vipCardBenefitTicketTime;

    /**
     * Eleven views in a fixed order. Subclasses must pass them in exactly this sequence, because
     * several share a type (TextView, ImageView) and a swap would compile but bind the wrong view.
     */
    protected AdapterVipBenefitHolderOldOpenHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView vipCardBenefitHeadContinuePay
        , ImageView vipCardBenefitHeadImage
        , ConstraintLayout vipCardBenefitHeadItem
        , TextView vipCardBenefitHeadName
        , TextView vipCardBenefitHeadTime
        , ImageView vipCardBenefitTicketArrow
        , Group vipCardBenefitTicketGroup
        , TextView vipCardBenefitTicketName
        , TextView vipCardBenefitTicketNumber
        , View vipCardBenefitTicketParent
        , TextView vipCardBenefitTicketTime
    ) {
        // The views are assigned after super, and every field is final and set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.vipCardBenefitHeadContinuePay = vipCardBenefitHeadContinuePay;
        this.vipCardBenefitHeadImage = vipCardBenefitHeadImage;
        this.vipCardBenefitHeadItem = vipCardBenefitHeadItem;
        this.vipCardBenefitHeadName = vipCardBenefitHeadName;
        this.vipCardBenefitHeadTime = vipCardBenefitHeadTime;
        this.vipCardBenefitTicketArrow = vipCardBenefitTicketArrow;
        this.vipCardBenefitTicketGroup = vipCardBenefitTicketGroup;
        this.vipCardBenefitTicketName = vipCardBenefitTicketName;
        this.vipCardBenefitTicketNumber = vipCardBenefitTicketNumber;
        this.vipCardBenefitTicketParent = vipCardBenefitTicketParent;
        this.vipCardBenefitTicketTime = vipCardBenefitTicketTime;
    }

    /**
     * Binds an already inflated view with the default component.
     */
    public static AdapterVipBenefitHolderOldOpenHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, root must be non-null to receive the view.
     */
    @NonNull
    public static AdapterVipBenefitHolderOldOpenHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only for a view inflated from the old-open head layout.
     */
    @Deprecated
    public static AdapterVipBenefitHolderOldOpenHeadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdapterVipBenefitHolderOldOpenHeadBinding)bind(bindingComponent, view, R.layout.adapter_vip_benefit_holder_old_open_head);
    }

    @Deprecated
    @NonNull
    public static AdapterVipBenefitHolderOldOpenHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterVipBenefitHolderOldOpenHeadBinding)inflateInternal(inflater, R.layout.adapter_vip_benefit_holder_old_open_head, root, attachToRoot, component);
    }

    /**
     * Parent-less inflation. The caller is responsible for attaching the returned root.
     */
    @NonNull
    public static AdapterVipBenefitHolderOldOpenHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parent-less inflate with an explicit binding component.
     */
    @Deprecated
    @NonNull
    public static AdapterVipBenefitHolderOldOpenHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AdapterVipBenefitHolderOldOpenHeadBinding)inflateInternal(inflater, R.layout.adapter_vip_benefit_holder_old_open_head, null, false, component);
    }
}

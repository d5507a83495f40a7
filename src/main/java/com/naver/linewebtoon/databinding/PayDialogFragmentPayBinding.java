package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.widget.RatioImageView;

/**
 * Binding for R.layout.pay_dialog_fragment_pay that exposes each view with an id as a final field.
 * The layout declares no variables, so this class only gives typed view access and has no data to
 * bind.
 */
public abstract class PayDialogFragmentPayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView accArrowIcon;

    @NonNull
    public final TextView autoBuyText;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView bottomBeanCount;

    @NonNull
    public final TextView bottomCoinCount;

    @NonNull
    public final TextView bottomCouponCount;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView buyTitle;

    @NonNull
    public final ImageView coinCheckImg;

    @NonNull
    public final LinearLayout coinDiscountLayout;

    @NonNull
    public final TextView coinDiscountSource;

    @NonNull
    public final TextView coinDiscountText;

    @NonNull
    public final ImageView coinImg;

    @NonNull
    public final ConstraintLayout coinLayout;

    @NonNull
    public final TextView coinNumber;

    @NonNull
    public final ConstraintLayout coinOriginLayout;

    @NonNull
    public final TextView coinOriginPrice;

    @NonNull
    public final TextView coinUnit;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final LinearLayout fpPromotionLayout;

    @NonNull
    public final TextView fpPromotionText;

    @NonNull
    public final ConstraintLayout onlyCoinBuyLayout;

    @NonNull
    public final LinearLayout onlyCoinDiscountLayout;

    @NonNull
    public final TextView onlyCoinDiscountSource;

    @NonNull
    public final TextView onlyCoinDiscountText;

    @NonNull
    public final ImageView onlyCoinImg;

    @NonNull
    public final TextView onlyCoinNumber;

    @NonNull
    public final ConstraintLayout onlyCoinOriginLayout;

    @NonNull
    public final TextView onlyCoinOriginPrice;

    @NonNull
    public final TextView onlyCoinUnit;

    @NonNull
    public final RatioImageView openVipImg;

    @NonNull
    public final View originPriceLine;

    @NonNull
    public final LinearLayout payItemContainer;

    @NonNull
    public final HorizontalScrollView payItemScrollView;

    @NonNull
    public final ConstraintLayout payLayoutInternal;

    @NonNull
    public final ConstraintLayout payLayoutRoot;

    @NonNull
    public final TextView promotionIcon;

    @NonNull
    public final TextView promotionRemainTime;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final ImageView ticketCheckImg;

    @NonNull
    public final TextView ticketCount;

    @NonNull
    public final ImageView ticketImg;

    @NonNull
    public final ConstraintLayout ticketLayout;

    @NonNull
    public final TextView ticketText;

    @NonNull
    public final TextView vipIcon;

    @NonNull
    public final TextView volumeText;

    @NonNull
    public final TextView wholeDiscountText;

    /**
     * Fields are assigned once, in the order the subclass passes them. The argument order must
     * match the field list exactly, because a swapped pair of same-typed views, such as two
     * TextViews, would compile and then wire the wrong view.
     */
    protected PayDialogFragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView accArrowIcon
        , TextView autoBuyText
        , Barrier barrier
        , TextView bottomBeanCount
        , TextView bottomCoinCount
        , TextView bottomCouponCount
        , ConstraintLayout bottomLayout
        , TextView buyTitle
        , ImageView coinCheckImg
        , LinearLayout coinDiscountLayout
        , TextView coinDiscountSource
        , TextView coinDiscountText
        , ImageView coinImg
        , ConstraintLayout coinLayout
        , TextView coinNumber
        , ConstraintLayout coinOriginLayout
        , TextView coinOriginPrice
        , TextView coinUnit
        , TextView confirmBtn
        , LinearLayout fpPromotionLayout
        , TextView fpPromotionText
        , ConstraintLayout onlyCoinBuyLayout
        , LinearLayout onlyCoinDiscountLayout
        , TextView onlyCoinDiscountSource
        , TextView onlyCoinDiscountText
        , ImageView onlyCoinImg
        , TextView onlyCoinNumber
        , ConstraintLayout onlyCoinOriginLayout
        , TextView onlyCoinOriginPrice
        , TextView onlyCoinUnit
        , RatioImageView openVipImg
        , View originPriceLine
        , LinearLayout payItemContainer
        , HorizontalScrollView payItemScrollView
        , ConstraintLayout payLayoutInternal
        , ConstraintLayout payLayoutRoot
        , TextView promotionIcon
        , TextView promotionRemainTime
        , ImageView rightArrow
        , ImageView ticketCheckImg
        , TextView ticketCount
        , ImageView ticketImg
        , ConstraintLayout ticketLayout
        , TextView ticketText
        , TextView vipIcon
        , TextView volumeText
        , TextView wholeDiscountText
    ) {
        // The superclass must run first. It records the root and the local field count, which is
        // zero here because no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.accArrowIcon = accArrowIcon;
        this.autoBuyText = autoBuyText;
        this.barrier = barrier;
        this.bottomBeanCount = bottomBeanCount;
        this.bottomCoinCount = bottomCoinCount;
        this.bottomCouponCount = bottomCouponCount;
        this.bottomLayout = bottomLayout;
        this.buyTitle = buyTitle;
        this.coinCheckImg = coinCheckImg;
        this.coinDiscountLayout = coinDiscountLayout;
        this.coinDiscountSource = coinDiscountSource;
        this.coinDiscountText = coinDiscountText;
        this.coinImg = coinImg;
        this.coinLayout = coinLayout;
        this.coinNumber = coinNumber;
        this.coinOriginLayout = coinOriginLayout;
        this.coinOriginPrice = coinOriginPrice;
        this.coinUnit = coinUnit;
        this.confirmBtn = confirmBtn;
        this.fpPromotionLayout = fpPromotionLayout;
        this.fpPromotionText = fpPromotionText;
        this.onlyCoinBuyLayout = onlyCoinBuyLayout;
        this.onlyCoinDiscountLayout = onlyCoinDiscountLayout;
        this.onlyCoinDiscountSource = onlyCoinDiscountSource;
        this.onlyCoinDiscountText = onlyCoinDiscountText;
        this.onlyCoinImg = onlyCoinImg;
        this.onlyCoinNumber = onlyCoinNumber;
        this.onlyCoinOriginLayout = onlyCoinOriginLayout;
        this.onlyCoinOriginPrice = onlyCoinOriginPrice;
        this.onlyCoinUnit = onlyCoinUnit;
        this.openVipImg = openVipImg;
        this.originPriceLine = originPriceLine;
        this.payItemContainer = payItemContainer;
        this.payItemScrollView = payItemScrollView;
        this.payLayoutInternal = payLayoutInternal;
        this.payLayoutRoot = payLayoutRoot;
        this.promotionIcon = promotionIcon;
        this.promotionRemainTime = promotionRemainTime;
        this.rightArrow = rightArrow;
        this.ticketCheckImg = ticketCheckImg;
        this.ticketCount = ticketCount;
        this.ticketImg = ticketImg;
        this.ticketLayout = ticketLayout;
        this.ticketText = ticketText;
        this.vipIcon = vipIcon;
        this.volumeText = volumeText;
        this.wholeDiscountText = wholeDiscountText;
    }

    /**
     * Uses the default component set through DataBindingUtil, which may be null when none was
     * registered. The view must be the root of this layout or the cast in the two-argument
     * overload fails.
     */
    public static PayDialogFragmentPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root's layout params from the XML are not applied until
     * the view is added to a container.
     */
    @NonNull
    public static PayDialogFragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true the root is added to parent immediately. Passing a null parent
     * with true is not meaningful.
     */
    @NonNull
    public static PayDialogFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
    		@Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil
            .getDefaultComponent());
    }

    /**
     * Casting assumes the view was inflated from pay_dialog_fragment_pay. Binding a view from
     * another layout yields a different binding type and throws ClassCastException here.
     */
    @Deprecated
    public static PayDialogFragmentPayBinding bind(@NonNull View view,
      @Nullable Object component) {
        return (PayDialogFragmentPayBinding)bind(component, view, R.layout.pay_dialog_fragment_pay);
    }

    /**
     * All inflate overloads end here. The layout id is fixed, so the result always targets the
     * same XML.
     */
    @Deprecated
    @NonNull
    public static PayDialogFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (PayDialogFragmentPayBinding)inflateInternal(inflater, R.layout.pay_dialog_fragment_pay, parent, attachToParent, component);
    }

    /**
     * Same as the four-argument form with no parent and no attachment.
     */
    @Deprecated
    @NonNull
    public static PayDialogFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        return (PayDialogFragmentPayBinding)inflateInternal(inflater, R.layout.pay_dialog_fragment_pay, null, false, component);
    }
  }

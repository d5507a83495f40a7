package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.talvono.repository.api.bean.CardInfoBean;

/**
 * Binding for an enabled card package item; shows card data and switches between a normal and a
 * VIP discount layout via two variables.
 */
public abstract class ListCardPackageTypeEnableCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardExpiredIcon;

  @NonNull
  public final ConstraintLayout cardItem;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumberDiscount;

  @NonNull
  public final TextView cardNumberPlus;

  @NonNull
  public final TextView cardNumberPlusDiscount;

  @NonNull
  public final TextView cardNumberUnit;

  @NonNull
  public final TextView cardNumberUnitDiscount;

  @NonNull
  public final TextView cardTime;

  @NonNull
  public final TextView cardUnlockTime;

  @NonNull
  public final TextView cardUse;

  @NonNull
  public final TextView cardUseScene;

  @NonNull
  public final View contentArea;

  @NonNull
  public final View contentBottom;

  @NonNull
  public final Guideline hLine1;

  @NonNull
  public final Guideline hLine2;

  @NonNull
  public final Guideline hLine3;

  @NonNull
  public final Guideline hLine4;

  /**
   * Set only through setCardData, which also marks the binding dirty; may be null.
   */
  @Bindable
  protected CardInfoBean mCardData;

  /**
   * Set through setIsVip; false by default.
   */
  @Bindable
  protected boolean mIsVip;

  /**
   * Stores twenty views resolved by the subclass; guidelines and content areas are layout-only and
   * never changed by bindings.
   */
  protected ListCardPackageTypeEnableCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardExpiredIcon, ConstraintLayout cardItem,
      TextView cardLabel, TextView cardName, TextView cardNumber, TextView cardNumberDiscount,
      TextView cardNumberPlus, TextView cardNumberPlusDiscount, TextView cardNumberUnit,
      TextView cardNumberUnitDiscount, TextView cardTime, TextView cardUnlockTime, TextView cardUse,
      TextView cardUseScene, View contentArea, View contentBottom, Guideline hLine1,
      Guideline hLine2, Guideline hLine3, Guideline hLine4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardExpiredIcon = cardExpiredIcon;
    this.cardItem = cardItem;
    this.cardLabel = cardLabel;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardNumberDiscount = cardNumberDiscount;
    this.cardNumberPlus = cardNumberPlus;
    this.cardNumberPlusDiscount = cardNumberPlusDiscount;
    this.cardNumberUnit = cardNumberUnit;
    this.cardNumberUnitDiscount = cardNumberUnitDiscount;
    this.cardTime = cardTime;
    this.cardUnlockTime = cardUnlockTime;
    this.cardUse = cardUse;
    this.cardUseScene = cardUseScene;
    this.contentArea = contentArea;
    this.contentBottom = contentBottom;
    this.hLine1 = hLine1;
    this.hLine2 = hLine2;
    this.hLine3 = hLine3;
    this.hLine4 = hLine4;
  }

  /**
   * Implementations must flag the card bit and request a rebind; a null bean clears the text
   * fields.
   */
  public abstract void setCardData(@Nullable CardInfoBean cardData);

  @Nullable
  public CardInfoBean getCardData() {
    return mCardData;
  }

  /**
   * Implementations must flag the VIP bit so visibility of the normal and discount views is
   * recomputed.
   */
  public abstract void setIsVip(boolean isVip);

  public boolean getIsVip() {
    return mIsVip;
  }

  @NonNull
  public static ListCardPackageTypeEnableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCardPackageTypeEnableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads land here with the list_card_package_type_enable_card layout.
    return inflateInternal(inflater, R.layout.list_card_package_type_enable_card, root, attachToRoot, component);
  }

  @NonNull
  public static ListCardPackageTypeEnableCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCardPackageTypeEnableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.list_card_package_type_enable_card, null, false, component);
  }

  /**
   * The view must be the root of list_card_package_type_enable_card or the cast fails.
   */
  public static ListCardPackageTypeEnableCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCardPackageTypeEnableCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListCardPackageTypeEnableCardBinding) bind(component, view, R.layout.list_card_package_type_enable_card);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Typed view handle for the activity_vip_card_open layout. Every field is final and set once in
 * the constructor, so the views are fixed for the life of the binding.
 */
public abstract class ActivityVipCardOpenBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardOpenCardBenefitAutoPayDesc;

  @NonNull
  public final TextView cardOpenCardBenefitChargePrivacy;

  @NonNull
  public final TextView cardOpenCardBenefitDesc;

  /**
   * Included layouts come through as their own binding objects, not as plain views, so their
   * children are reached through this object.
   */
  @NonNull
  public final ActivityVipCardBenefitItemBinding cardOpenCardBenefitLayout;

  @NonNull
  public final TextView cardOpenCardBenefitVipSeriesPrivacy;

  @NonNull
  public final TextView cardOpenCardDescText;

  @NonNull
  public final AdapterVipBenefitHolderOldOpenHeadBinding cardOpenCardInfo;

  @NonNull
  public final View cardOpenCardMidSpace;

  @NonNull
  public final LinearLayout cardOpenCardParent;

  @NonNull
  public final ImageView cardOpenCardPrivacyIcon;

  @NonNull
  public final TextView cardOpenCardPrivacyText;

  @NonNull
  public final HorizontalScrollView cardOpenCardScroll;

  @NonNull
  public final TextView cardOpenCardSubmit;

  @NonNull
  public final RetryOnErrorBinding cardOpenRetryOnError;

  @NonNull
  public final View cardOpenTitleDividing;

  @NonNull
  public final Guideline vipCardLine1;

  @NonNull
  public final Guideline vipCardLine2;

  @NonNull
  public final ConstraintLayout vipCardOpenContent;

  @NonNull
  public final RelativeLayout vipCardOpenContentRoot;

  @NonNull
  public final View vipCardOpenDistance;

  @NonNull
  public final TextView vipCardOpenHelp;

  @NonNull
  public final ImageView vipCardOpenImageBack;

  @NonNull
  public final ConstraintLayout vipCardOpenSpace;

  @NonNull
  public final TextView vipCardOpenTitle;

  /**
   * The argument order must match the order the subclass passes its bindings array entries; a swap
   * gives a ClassCastException or a field holding the wrong view.
   */
  protected ActivityVipCardOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardOpenCardBenefitAutoPayDesc, TextView cardOpenCardBenefitChargePrivacy,
      TextView cardOpenCardBenefitDesc, ActivityVipCardBenefitItemBinding cardOpenCardBenefitLayout,
      TextView cardOpenCardBenefitVipSeriesPrivacy, TextView cardOpenCardDescText,
      AdapterVipBenefitHolderOldOpenHeadBinding cardOpenCardInfo, View cardOpenCardMidSpace,
      LinearLayout cardOpenCardParent, ImageView cardOpenCardPrivacyIcon,
      TextView cardOpenCardPrivacyText, HorizontalScrollView cardOpenCardScroll,
      TextView cardOpenCardSubmit, RetryOnErrorBinding cardOpenRetryOnError,
      View cardOpenTitleDividing, Guideline vipCardLine1, Guideline vipCardLine2,
      ConstraintLayout vipCardOpenContent, RelativeLayout vipCardOpenContentRoot,
      View vipCardOpenDistance, TextView vipCardOpenHelp, ImageView vipCardOpenImageBack,
      ConstraintLayout vipCardOpenSpace, TextView vipCardOpenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOpenCardBenefitAutoPayDesc = cardOpenCardBenefitAutoPayDesc;
    this.cardOpenCardBenefitChargePrivacy = cardOpenCardBenefitChargePrivacy;
    this.cardOpenCardBenefitDesc = cardOpenCardBenefitDesc;
    this.cardOpenCardBenefitLayout = cardOpenCardBenefitLayout;
    this.cardOpenCardBenefitVipSeriesPrivacy = cardOpenCardBenefitVipSeriesPrivacy;
    this.cardOpenCardDescText = cardOpenCardDescText;
    this.cardOpenCardInfo = cardOpenCardInfo;
    this.cardOpenCardMidSpace = cardOpenCardMidSpace;
    this.cardOpenCardParent = cardOpenCardParent;
    this.cardOpenCardPrivacyIcon = cardOpenCardPrivacyIcon;
    this.cardOpenCardPrivacyText = cardOpenCardPrivacyText;
    this.cardOpenCardScroll = cardOpenCardScroll;
    this.cardOpenCardSubmit = cardOpenCardSubmit;
    this.cardOpenRetryOnError = cardOpenRetryOnError;
    this.cardOpenTitleDividing = cardOpenTitleDividing;
    this.vipCardLine1 = vipCardLine1;
    this.vipCardLine2 = vipCardLine2;
    this.vipCardOpenContent = vipCardOpenContent;
    this.vipCardOpenContentRoot = vipCardOpenContentRoot;
    this.vipCardOpenDistance = vipCardOpenDistance;
    this.vipCardOpenHelp = vipCardOpenHelp;
    this.vipCardOpenImageBack = vipCardOpenImageBack;
    this.vipCardOpenSpace = vipCardOpenSpace;
    this.vipCardOpenTitle = vipCardOpenTitle;
  }

  /**
   * Uses the default component; bind(View, Object) casts the result to this type for this layout.
   */
  public static ActivityVipCardOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated view is not added
   * to it.
   */
  @NonNull
  public static ActivityVipCardOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipCardOpenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVipCardOpenBinding)bind(component, view, R.layout.activity_vip_card_open);
  }

  @Deprecated
  @NonNull
  public static ActivityVipCardOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVipCardOpenBinding)inflateInternal(inflater, R.layout.activity_vip_card_open, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so root layout params from the XML are not applied until the view is
   * added somewhere.
   */
  @NonNull
  public static ActivityVipCardOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipCardOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with a null root and attachToRoot false.
    return (ActivityVipCardOpenBinding)inflateInternal(inflater, R.layout.activity_vip_card_open, null, false, component);
  }
}

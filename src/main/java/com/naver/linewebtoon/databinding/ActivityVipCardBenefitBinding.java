package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

/**
 * Unlike the others, this binding holds a nested RetryOnErrorBinding for an included layout, not a
 * plain view.
 */
public abstract class ActivityVipCardBenefitBinding extends ViewDataBinding {
  /**
   * This is a child binding object, not a View; reach its views through its own fields.
   */
  @NonNull
  public final RetryOnErrorBinding cardHomeRetryOnError;

  @NonNull
  public final TextView vipCardBenefitDetail;

  @NonNull
  public final ConstraintLayout vipCardBenefitFirstPay;

  /**
   * Guidelines are layout helpers: they are never drawn and take no input.
   */
  @NonNull
  public final Guideline vipCardBenefitFirstPayLine;

  @NonNull
  public final TextView vipCardBenefitFirstPayText;

  @NonNull
  public final TextView vipCardBenefitFirstPayText2;

  @NonNull
  public final ImageView vipCardBenefitImageBack;

  @NonNull
  public final RecyclerView vipCardBenefitRecyclerView;

  @NonNull
  public final Guideline vipCardBenefitSecondPayLine;

  @NonNull
  public final ConstraintLayout vipCardBenefitSpace;

  @NonNull
  public final TextView vipCardBenefitTitle;

  /**
   * Eleven references, in alphabetical order; the Impl must pass them in this order.
   */
  protected ActivityVipCardBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RetryOnErrorBinding cardHomeRetryOnError, TextView vipCardBenefitDetail,
      ConstraintLayout vipCardBenefitFirstPay, Guideline vipCardBenefitFirstPayLine,
      TextView vipCardBenefitFirstPayText, TextView vipCardBenefitFirstPayText2,
      ImageView vipCardBenefitImageBack, RecyclerView vipCardBenefitRecyclerView,
      Guideline vipCardBenefitSecondPayLine, ConstraintLayout vipCardBenefitSpace,
      TextView vipCardBenefitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHomeRetryOnError = cardHomeRetryOnError;
    this.vipCardBenefitDetail = vipCardBenefitDetail;
    this.vipCardBenefitFirstPay = vipCardBenefitFirstPay;
    this.vipCardBenefitFirstPayLine = vipCardBenefitFirstPayLine;
    this.vipCardBenefitFirstPayText = vipCardBenefitFirstPayText;
    this.vipCardBenefitFirstPayText2 = vipCardBenefitFirstPayText2;
    this.vipCardBenefitImageBack = vipCardBenefitImageBack;
    this.vipCardBenefitRecyclerView = vipCardBenefitRecyclerView;
    this.vipCardBenefitSecondPayLine = vipCardBenefitSecondPayLine;
    this.vipCardBenefitSpace = vipCardBenefitSpace;
    this.vipCardBenefitTitle = vipCardBenefitTitle;
  }

  @NonNull
  public static ActivityVipCardBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipCardBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root has no parent-derived layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_card_benefit, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityVipCardBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipCardBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Choosing whether to attach is left to the caller; passing a null root with attachToRoot true
    // would fail.
    return ViewDataBinding.<ActivityVipCardBenefitBinding>inflateInternal(inflater, R.layout.activity_vip_card_benefit, root, attachToRoot, bindingComponent);
  }

  public static ActivityVipCardBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipCardBenefitBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Needs a view inflated from activity_vip_card_benefit for the cast to hold.
    return (ActivityVipCardBenefitBinding)bind(bindingComponent, view, R.layout.activity_vip_card_benefit);
  }
}

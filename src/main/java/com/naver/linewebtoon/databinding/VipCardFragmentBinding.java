package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Abstract binding for the vip_card_fragment layout; each public field is one view from that
 * layout, and the included retry layout is exposed as its own binding rather than as a view.
 */
public abstract class VipCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RetryOnErrorBinding cardHomeRetryOnError;

  @NonNull
  public final ConstraintLayout vipCardBenefitFirstPay;

  @NonNull
  public final Guideline vipCardBenefitFirstPayLine;

  @NonNull
  public final TextView vipCardBenefitFirstPayText;

  @NonNull
  public final TextView vipCardBenefitFirstPayText2;

  @NonNull
  public final RecyclerView vipCardBenefitRecyclerView;

  @NonNull
  public final Guideline vipCardBenefitSecondPayLine;

  /**
   * Called only by the generated subclass, which passes the views already found in the inflated
   * tree; fields are final, so they cannot be swapped after construction.
   */
  protected VipCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RetryOnErrorBinding cardHomeRetryOnError, ConstraintLayout vipCardBenefitFirstPay,
      Guideline vipCardBenefitFirstPayLine, TextView vipCardBenefitFirstPayText,
      TextView vipCardBenefitFirstPayText2, RecyclerView vipCardBenefitRecyclerView,
      Guideline vipCardBenefitSecondPayLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHomeRetryOnError = cardHomeRetryOnError;
    this.vipCardBenefitFirstPay = vipCardBenefitFirstPay;
    this.vipCardBenefitFirstPayLine = vipCardBenefitFirstPayLine;
    this.vipCardBenefitFirstPayText = vipCardBenefitFirstPayText;
    this.vipCardBenefitFirstPayText2 = vipCardBenefitFirstPayText2;
    this.vipCardBenefitRecyclerView = vipCardBenefitRecyclerView;
    this.vipCardBenefitSecondPayLine = vipCardBenefitSecondPayLine;
  }

  @NonNull
  public static VipCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here; if vip_card_fragment is renamed or its root stops being a
    // data-binding layout, inflation through this class fails.
    return ViewDataBinding.<VipCardFragmentBinding>inflateInternal(inflater, R.layout.vip_card_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VipCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and layout
    // params from a parent are not applied.
    return ViewDataBinding.<VipCardFragmentBinding>inflateInternal(inflater, R.layout.vip_card_fragment, null, false, component);
  }

  public static VipCardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipCardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from vip_card_fragment; binding any other
    // layout's view fails.
    return (VipCardFragmentBinding)bind(component, view, R.layout.vip_card_fragment);
  }
}

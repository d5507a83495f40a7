package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_autopay_new; every view field is final and assigned once in the
 * constructor, so callers read views directly without findViewById.
 */
public abstract class ActivityAutopayNewBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout autoPayFreshLayout;

  @NonNull
  public final ImageView autoPayImageBack;

  @NonNull
  public final RecyclerView autoPayRecyclerView;

  @NonNull
  public final TextView autoPayRightText;

  @NonNull
  public final ConstraintLayout autoPaySpace;

  @NonNull
  public final TextView autoPayTitle;

  @NonNull
  public final View autoPayTitleDividing;

  /**
   * Wraps a ViewStub, so the empty-state view exists only after the stub is inflated; check
   * isInflated() before touching its root.
   */
  @NonNull
  public final ViewStubProxy autopayEmpty;

  @NonNull
  public final LinearLayout payOrderBottomLayout;

  @NonNull
  public final TextView payOrderCancelBtn;

  @NonNull
  public final TextView payOrderConfirmBtn;

  @NonNull
  public final ConstraintLayout payOrderLayout;

  @NonNull
  public final RecyclerView payOrderRecyclerView;

  /**
   * Argument order must match the subclass call exactly, because the subclass passes views
   * positionally out of its bindings array.
   */
  protected ActivityAutopayNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout autoPayFreshLayout, ImageView autoPayImageBack,
      RecyclerView autoPayRecyclerView, TextView autoPayRightText, ConstraintLayout autoPaySpace,
      TextView autoPayTitle, View autoPayTitleDividing, ViewStubProxy autopayEmpty,
      LinearLayout payOrderBottomLayout, TextView payOrderCancelBtn, TextView payOrderConfirmBtn,
      ConstraintLayout payOrderLayout, RecyclerView payOrderRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPayFreshLayout = autoPayFreshLayout;
    this.autoPayImageBack = autoPayImageBack;
    this.autoPayRecyclerView = autoPayRecyclerView;
    this.autoPayRightText = autoPayRightText;
    this.autoPaySpace = autoPaySpace;
    this.autoPayTitle = autoPayTitle;
    this.autoPayTitleDividing = autoPayTitleDividing;
    this.autopayEmpty = autopayEmpty;
    this.payOrderBottomLayout = payOrderBottomLayout;
    this.payOrderCancelBtn = payOrderCancelBtn;
    this.payOrderConfirmBtn = payOrderConfirmBtn;
    this.payOrderLayout = payOrderLayout;
    this.payOrderRecyclerView = payOrderRecyclerView;
  }

  /**
   * Uses the default binding component; the view must be the root of an activity_autopay_new
   * layout or the cast in the two-argument bind fails.
   */
  public static ActivityAutopayNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated root is added to the given parent; a null parent needs
   * false.
   */
  @NonNull
  public static ActivityAutopayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutopayNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding class.
    return (ActivityAutopayNewBinding)bind(component, view, R.layout.activity_autopay_new);
  }

  @Deprecated
  @NonNull
  public static ActivityAutopayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutopayNewBinding>inflateInternal(inflater, R.layout.activity_autopay_new, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params from the XML root are not applied until the caller
   * attaches it.
   */
  @NonNull
  public static ActivityAutopayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAutopayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAutopayNewBinding>inflateInternal(inflater, R.layout.activity_autopay_new, null, false, component);
  }
}

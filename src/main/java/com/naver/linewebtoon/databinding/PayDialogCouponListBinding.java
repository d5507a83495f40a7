package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the coupon list layout; each view field is fixed at construction and never
 * reassigned, so callers may hold references for the binding's lifetime.
 */
public abstract class PayDialogCouponListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView couponListBackImg;

  @NonNull
  public final TextView couponListConfirmBtn;

  @NonNull
  public final RecyclerView couponListRecyclerView;

  @NonNull
  public final TextView couponListTitle;

  @NonNull
  public final ConstraintLayout payDialogCouponListLayout;

  /**
   * The view arguments must already be resolved from the inflated layout; this constructor only
   * stores them and does no lookup.
   */
  protected PayDialogCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView couponListBackImg, TextView couponListConfirmBtn,
      RecyclerView couponListRecyclerView, TextView couponListTitle,
      ConstraintLayout payDialogCouponListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponListBackImg = couponListBackImg;
    this.couponListConfirmBtn = couponListConfirmBtn;
    this.couponListRecyclerView = couponListRecyclerView;
    this.couponListTitle = couponListTitle;
    this.payDialogCouponListLayout = payDialogCouponListLayout;
  }

  /**
   * Uses the default binding component; the view must be the root of the coupon list layout or the
   * cast in the overload fails.
   */
  public static PayDialogCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the result is added to root, otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static PayDialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayDialogCouponListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout resource maps to this binding class.
    return (PayDialogCouponListBinding)bind(component, view, R.layout.pay_dialog_coupon_list);
  }

  @Deprecated
  @NonNull
  public static PayDialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PayDialogCouponListBinding)inflateInternal(inflater, R.layout.pay_dialog_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static PayDialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayDialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so layout parameters from a container are not applied.
    return (PayDialogCouponListBinding)inflateInternal(inflater, R.layout.pay_dialog_coupon_list, null, false, component);
  }
}

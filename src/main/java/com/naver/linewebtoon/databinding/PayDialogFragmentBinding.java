package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the dialog layout that includes the deposit, pay and coupon list layouts as nested
 * bindings.
 */
public abstract class PayDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PayDialogCouponListBinding payDialogCouponLayout;

  @NonNull
  public final PayDialogFragmentDpBinding payDialogDpLayout;

  @NonNull
  public final PayDialogFragmentPayBinding payLayout;

  /**
   * The three nested bindings are created by the subclass from the included layouts and are stored
   * as given.
   */
  protected PayDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PayDialogCouponListBinding payDialogCouponLayout, PayDialogFragmentDpBinding payDialogDpLayout,
      PayDialogFragmentPayBinding payLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payDialogCouponLayout = payDialogCouponLayout;
    this.payDialogDpLayout = payDialogDpLayout;
    this.payLayout = payLayout;
  }

  /**
   * The view must be the root of the dialog layout for the cast in the overload to succeed.
   */
  public static PayDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout resource is bound by this class.
    return (PayDialogFragmentBinding)bind(component, view, R.layout.pay_dialog_fragment);
  }

  @Deprecated
  @NonNull
  public static PayDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PayDialogFragmentBinding)inflateInternal(inflater, R.layout.pay_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PayDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the returned root has no parent layout parameters.
    return (PayDialogFragmentBinding)inflateInternal(inflater, R.layout.pay_dialog_fragment, null, false, component);
  }
}

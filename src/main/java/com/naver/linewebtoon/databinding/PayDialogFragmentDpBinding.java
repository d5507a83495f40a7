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

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the deposit section of the dialog; views are fixed at construction.
 */
public abstract class PayDialogFragmentDpBinding extends ViewDataBinding {
  @NonNull
  public final TextView payDialogDpBorrowBtn;

  @NonNull
  public final TextView payDialogDpFreeBtn;

  @NonNull
  public final ConstraintLayout payDialogDpLayout;

  @NonNull
  public final ConstraintLayout payDialogDpLayoutRoot;

  @NonNull
  public final TextView payDialogDpPayBtn;

  @NonNull
  public final TextView payDialogDpTips;

  @NonNull
  public final ImageView payDialogDpTipsBg;

  @NonNull
  public final TextView payDialogDpTitle;

  @NonNull
  public final TextView payDialogWaitText;

  /**
   * Arguments come in alphabetical field order, not layout order; the subclass must pass the
   * matching slot for each.
   */
  protected PayDialogFragmentDpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView payDialogDpBorrowBtn, TextView payDialogDpFreeBtn, ConstraintLayout payDialogDpLayout,
      ConstraintLayout payDialogDpLayoutRoot, TextView payDialogDpPayBtn, TextView payDialogDpTips,
      ImageView payDialogDpTipsBg, TextView payDialogDpTitle, TextView payDialogWaitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payDialogDpBorrowBtn = payDialogDpBorrowBtn;
    this.payDialogDpFreeBtn = payDialogDpFreeBtn;
    this.payDialogDpLayout = payDialogDpLayout;
    this.payDialogDpLayoutRoot = payDialogDpLayoutRoot;
    this.payDialogDpPayBtn = payDialogDpPayBtn;
    this.payDialogDpTips = payDialogDpTips;
    this.payDialogDpTipsBg = payDialogDpTipsBg;
    this.payDialogDpTitle = payDialogDpTitle;
    this.payDialogWaitText = payDialogWaitText;
  }

  /**
   * The view must be the root of the deposit layout or the cast in the overload fails.
   */
  public static PayDialogFragmentDpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayDialogFragmentDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayDialogFragmentDpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout resource is bound by this class.
    return (PayDialogFragmentDpBinding)bind(component, view, R.layout.pay_dialog_fragment_dp);
  }

  @Deprecated
  @NonNull
  public static PayDialogFragmentDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PayDialogFragmentDpBinding)inflateInternal(inflater, R.layout.pay_dialog_fragment_dp, root, attachToRoot, component);
  }

  @NonNull
  public static PayDialogFragmentDpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayDialogFragmentDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so container layout parameters are not applied.
    return (PayDialogFragmentDpBinding)inflateInternal(inflater, R.layout.pay_dialog_fragment_dp, null, false, component);
  }
}

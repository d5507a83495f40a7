package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for recharge_dialog: a back icon, a RecyclerView list, the root RelativeLayout and two
 * text views.
 */
public abstract class RechargeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * rlRoot is exposed as a field, apart from getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNumb;

  protected RechargeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icBack, RecyclerView recyclerview, RelativeLayout rlRoot, TextView tvHint,
      TextView tvNumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.recyclerview = recyclerview;
    this.rlRoot = rlRoot;
    this.tvHint = tvHint;
    this.tvNumb = tvNumb;
  }

  @NonNull
  public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that DataBindingUtil configuration carries through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; root layout params from the XML are not applied until a dialog or
    // container attaches the view.
    return ViewDataBinding.<RechargeDialogBinding>inflateInternal(inflater, R.layout.recharge_dialog, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the view during inflation.
    return ViewDataBinding.<RechargeDialogBinding>inflateInternal(inflater, R.layout.recharge_dialog, root, attachToRoot, component);
  }

  public static RechargeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of recharge_dialog, or the cast to RechargeDialogBinding fails.
    return (RechargeDialogBinding)bind(component, view, R.layout.recharge_dialog);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the coupon_item layout; only exposes views, it has no bindable variables.
 */
public abstract class CouponItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView couponCheckImg;

  @NonNull
  public final TextView couponExpires;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView couponUnlockTime;

  @NonNull
  public final TextView couponVipIcon;

  protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView couponCheckImg, TextView couponExpires, TextView couponTitle,
      TextView couponUnlockTime, TextView couponVipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponCheckImg = couponCheckImg;
    this.couponExpires = couponExpires;
    this.couponTitle = couponTitle;
    this.couponUnlockTime = couponUnlockTime;
    this.couponVipIcon = couponVipIcon;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default DataBindingComponent; attachToRoot follows the usual
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.coupon_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.coupon_item, null, false, component);
  }

  /**
   * The view must be the root of a coupon_item layout for the returned binding to be valid.
   */
  public static CouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CouponItemBinding)bind(component, view, R.layout.coupon_item);
  }
}

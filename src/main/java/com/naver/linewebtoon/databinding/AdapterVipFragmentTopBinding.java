/*
 * Gives typed access to the two views of adapter_vip_fragment_top and static ways to build or
 * attach it. Each inflate overload ends in inflateInternal with this layout id, and each bind
 * overload ends in the library's bind with the same id. The forms without a component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass finds the views and passes them to the
 * protected constructor, so the public fields are set once and stay fixed for the binding's life.
 */
package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for adapter_vip_fragment_top, the top bar of the VIP tab: a space as high as the status bar and the transaction-record button.
 */
public abstract class AdapterVipFragmentTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView vipFragmentDetail;

  @NonNull
  public final View vipFragmentSpace;

  /**
   * Only a subclass calls this, after it has found the views; _localFieldCount counts observed
   * fields, and the shown subclass passes 0.
   */
  protected AdapterVipFragmentTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vipFragmentDetail,
      View vipFragmentSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipFragmentDetail = vipFragmentDetail;
    this.vipFragmentSpace = vipFragmentSpace;
  }

  @NonNull
  public static AdapterVipFragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterVipFragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, because the component-only overload passes null and false to
    // inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVipFragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterVipFragmentTopBinding>inflateInternal(inflater, R.layout.adapter_vip_fragment_top, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterVipFragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVipFragmentTopBinding>inflateInternal(inflater, R.layout.adapter_vip_fragment_top, root, attachToRoot, component);
  }

  public static AdapterVipFragmentTopBinding bind(@NonNull View view) {
    // Wraps a view already built from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVipFragmentTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterVipFragmentTopBinding)bind(component, view, R.layout.adapter_vip_fragment_top);
  }
}

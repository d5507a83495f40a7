/*
 * Gives typed access to the two agreement-link views of adapter_vip_open_footer and the static
 * entry points that create or attach it. Two-argument inflate and one-argument bind pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms. Those forms call
 * inflateInternal or the library's bind with this layout id. The concrete subclass resolves both
 * views before calling the protected constructor, so the fields are final once a caller sees them.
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
 * Binding for adapter_vip_open_footer, the end row of the VIP purchase list with the card agreement and the auto-renewal agreement links.
 */
public abstract class AdapterVipOpenFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardOpenCardBenefitChargePrivacy;

  @NonNull
  public final TextView cardOpenCardBenefitVipSeriesPrivacy;

  /**
   * Stores views a subclass has already found; nothing here looks them up or checks them.
   */
  protected AdapterVipOpenFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardOpenCardBenefitChargePrivacy,
      TextView cardOpenCardBenefitVipSeriesPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOpenCardBenefitChargePrivacy = cardOpenCardBenefitChargePrivacy;
    this.cardOpenCardBenefitVipSeriesPrivacy = cardOpenCardBenefitVipSeriesPrivacy;
  }

  @NonNull
  public static AdapterVipOpenFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterVipOpenFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent view: the deprecated overload it reaches passes null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVipOpenFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterVipOpenFooterBinding>inflateInternal(inflater, R.layout.adapter_vip_open_footer, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterVipOpenFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVipOpenFooterBinding>inflateInternal(inflater, R.layout.adapter_vip_open_footer, root, attachToRoot, component);
  }

  public static AdapterVipOpenFooterBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from adapter_vip_open_footer, so no new views are
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVipOpenFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterVipOpenFooterBinding)bind(component, view, R.layout.adapter_vip_open_footer);
  }
}

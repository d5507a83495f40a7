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
 * Typed view handle for adapter_vip_open_benefit_vertical: one title and three fixed image slots
 * inside a ConstraintLayout root.
 */
public abstract class AdapterVipOpenBenefitVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vipOpenBenefit1;

  @NonNull
  public final ImageView vipOpenBenefit2;

  @NonNull
  public final ImageView vipOpenBenefit3;

  @NonNull
  public final ConstraintLayout vipOpenBenefitRoot;

  @NonNull
  public final TextView vipOpenBenefitTitle;

  /**
   * Parameter order must match the bindings array indexes the subclass passes in.
   */
  protected AdapterVipOpenBenefitVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView vipOpenBenefit1, ImageView vipOpenBenefit2,
      ImageView vipOpenBenefit3, ConstraintLayout vipOpenBenefitRoot, TextView vipOpenBenefitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipOpenBenefit1 = vipOpenBenefit1;
    this.vipOpenBenefit2 = vipOpenBenefit2;
    this.vipOpenBenefit3 = vipOpenBenefit3;
    this.vipOpenBenefitRoot = vipOpenBenefitRoot;
    this.vipOpenBenefitTitle = vipOpenBenefitTitle;
  }

  /**
   * Casts the result of the bind overload that takes a component; the view must come from this
   * layout.
   */
  public static AdapterVipOpenBenefitVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterVipOpenBenefitVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVipOpenBenefitVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterVipOpenBenefitVerticalBinding)bind(component, view, R.layout.adapter_vip_open_benefit_vertical);
  }

  @Deprecated
  @NonNull
  public static AdapterVipOpenBenefitVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterVipOpenBenefitVerticalBinding)inflateInternal(inflater, R.layout.adapter_vip_open_benefit_vertical, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so layout params from the root XML are dropped until
   * the view is added.
   */
  @NonNull
  public static AdapterVipOpenBenefitVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVipOpenBenefitVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterVipOpenBenefitVerticalBinding)inflateInternal(inflater, R.layout.adapter_vip_open_benefit_vertical, null, false, component);
  }
}

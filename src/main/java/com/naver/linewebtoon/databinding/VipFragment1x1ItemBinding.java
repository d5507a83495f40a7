package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.talvono.repository.api.bean.ActivityModuleBean;

/**
 * Abstract binding for one vip_fragment_1x1_item cell, bound to an ActivityModuleBean through
 * itemData.
 */
public abstract class VipFragment1x1ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vipFragment1x1Image;

  /**
   * The label view is held but never written by this binding; it keeps whatever the layout or
   * other code sets.
   */
  @NonNull
  public final TextView vipFragment1x1Label;

  @NonNull
  public final TextView vipFragment1x1MainText;

  @NonNull
  public final TextView vipFragment1x1RemainTime;

  @NonNull
  public final TextView vipFragment1x1SubText;

  /**
   * Assign only through setItemData so the views are rebound.
   */
  @Bindable
  protected ActivityModuleBean mItemData;

  /**
   * Receives views located by the subclass; the root ConstraintLayout is not exposed as a field.
   */
  protected VipFragment1x1ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vipFragment1x1Image, TextView vipFragment1x1Label, TextView vipFragment1x1MainText,
      TextView vipFragment1x1RemainTime, TextView vipFragment1x1SubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipFragment1x1Image = vipFragment1x1Image;
    this.vipFragment1x1Label = vipFragment1x1Label;
    this.vipFragment1x1MainText = vipFragment1x1MainText;
    this.vipFragment1x1RemainTime = vipFragment1x1RemainTime;
    this.vipFragment1x1SubText = vipFragment1x1SubText;
  }

  /**
   * Implemented in the subclass; null clears the four bound views.
   */
  public abstract void setItemData(@Nullable ActivityModuleBean itemData);

  @Nullable
  public ActivityModuleBean getItemData() {
    return mItemData;
  }

  @NonNull
  public static VipFragment1x1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipFragment1x1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates vip_fragment_1x1_item, attaching to the parent only when attachToRoot is true.
    return ViewDataBinding.<VipFragment1x1ItemBinding>inflateInternal(inflater, R.layout.vip_fragment_1x1_item, root, attachToRoot, component);
  }

  @NonNull
  public static VipFragment1x1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipFragment1x1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root without parent layout params.
    return ViewDataBinding.<VipFragment1x1ItemBinding>inflateInternal(inflater, R.layout.vip_fragment_1x1_item, null, false, component);
  }

  public static VipFragment1x1ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipFragment1x1ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from vip_fragment_1x1_item.
    return (VipFragment1x1ItemBinding)bind(component, view, R.layout.vip_fragment_1x1_item);
  }
}

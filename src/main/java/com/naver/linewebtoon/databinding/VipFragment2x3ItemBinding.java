/*
 * Gives typed access to the grid and title of the vip_fragment_2x3_item layout, and provides the
 * ways to create its binding. The inflate overloads without a component forward with
 * DataBindingUtil's default one and end in ViewDataBinding's inflateInternal. bind wraps an
 * already inflated view the same way. The binding carries no variables, so filling the grid's
 * cells is left to callers.
 */
package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for vip_fragment_2x3_item, an activity module of the VIP tab showing up to six titles in two rows of three under the module's title.
 */
public abstract class VipFragment2x3ItemBinding extends ViewDataBinding {
  @NonNull
  public final GridLayout vipFragment2x3Grid;

  @NonNull
  public final TextView vipFragment2x3Title;

  /**
   * Both views arrive already found from the subclass's mapped slots and are stored unchanged.
   */
  protected VipFragment2x3ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout vipFragment2x3Grid,
      TextView vipFragment2x3Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipFragment2x3Grid = vipFragment2x3Grid;
    this.vipFragment2x3Title = vipFragment2x3Title;
  }

  @NonNull
  public static VipFragment2x3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipFragment2x3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipFragment2x3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<VipFragment2x3ItemBinding>inflateInternal(inflater, R.layout.vip_fragment_2x3_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static VipFragment2x3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipFragment2x3ItemBinding>inflateInternal(inflater, R.layout.vip_fragment_2x3_item, root, attachToRoot, component);
  }

  public static VipFragment2x3ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipFragment2x3ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build; the cast assumes view is the root of
    // vip_fragment_2x3_item.
    return (VipFragment2x3ItemBinding)bind(component, view, R.layout.vip_fragment_2x3_item);
  }
}

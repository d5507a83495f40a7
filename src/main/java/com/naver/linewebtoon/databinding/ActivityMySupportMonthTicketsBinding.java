/*
 * Holds final references to the month-tickets layout's title bar binding, SmartRefreshLayout and
 * RecyclerView, set once in the protected constructor. Every inflate overload ends in
 * inflateInternal with this layout id. They differ only in parent, attach flag and binding
 * component, which defaults to DataBindingUtil's default one. MyDalvoLixActivity and
 * TicketSupportActivity both get it from DataBindingUtil.setContentView.
 */
package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_my_support_month_tickets: the title bar (an included main_title_layout)
 * over a refreshable list.
 */
public abstract class ActivityMySupportMonthTicketsBinding extends ViewDataBinding {
  @NonNull
  public final MainTitleLayoutBinding appTicketsTitle;

  @NonNull
  public final SmartRefreshLayout autoPayFreshLayout;

  @NonNull
  public final RecyclerView autoPayRecyclerView;

  /**
   * Protected, so instances come from a subclass through inflate or bind.
   */
  protected ActivityMySupportMonthTicketsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MainTitleLayoutBinding appTicketsTitle,
      SmartRefreshLayout autoPayFreshLayout, RecyclerView autoPayRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTicketsTitle = appTicketsTitle;
    this.autoPayFreshLayout = autoPayFreshLayout;
    this.autoPayRecyclerView = autoPayRecyclerView;
  }

  @NonNull
  public static ActivityMySupportMonthTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMySupportMonthTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySupportMonthTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from, and
    // the view is left unattached.
    return ViewDataBinding.<ActivityMySupportMonthTicketsBinding>inflateInternal(inflater, R.layout.activity_my_support_month_tickets, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMySupportMonthTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only lends its layout
    // params.
    return ViewDataBinding.<ActivityMySupportMonthTicketsBinding>inflateInternal(inflater, R.layout.activity_my_support_month_tickets, root, attachToRoot, component);
  }

  public static ActivityMySupportMonthTicketsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMySupportMonthTicketsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for a view inflated from this layout, and the cast
    // assumes the view is one.
    return (ActivityMySupportMonthTicketsBinding)bind(component, view, R.layout.activity_my_support_month_tickets);
  }
}

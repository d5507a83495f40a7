package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.widget.StretchGridLayout;
import com.naver.linewebtoon.main.model.More;
import com.naver.linewebtoon.main.model.MorePresenter;

/**
 * Binding for the more layout. Each view field is fixed at construction, and the bound variables
 * more and morePresenter are read back through the getters and written only through the abstract
 * setters, so that every setter can mark its own state dirty.
 */
public abstract class MoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeNotice;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final StretchGridLayout moreMenu;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final TextView noticeLabel;

  @NonNull
  public final TextView textLoginInfo;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected More mMore;

  @Bindable
  protected MorePresenter mMorePresenter;

  /**
   * The local field count sets how many observable objects this binding can track. Each subclass
   * passes the count that its layout needs.
   */
  protected MoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeNotice, TextView loginButton, StretchGridLayout moreMenu, TextView moreTitle,
      TextView noticeLabel, TextView textLoginInfo, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeNotice = homeNotice;
    this.loginButton = loginButton;
    this.moreMenu = moreMenu;
    this.moreTitle = moreTitle;
    this.noticeLabel = noticeLabel;
    this.textLoginInfo = textLoginInfo;
    this.toolbar = toolbar;
  }

  @Nullable
  public More getMore() {
    return mMore;
  }

  /**
   * Implementations register more as an observable and schedule a rebind. A null value is
   * accepted.
   */
  public abstract void setMore(@Nullable More more);

  @Nullable
  public MorePresenter getMorePresenter() {
    return mMorePresenter;
  }

  public abstract void setMorePresenter(@Nullable MorePresenter morePresenter);

  /**
   * Inflates with the default binding component. Passing attachToRoot true adds the root view to
   * root.
   */
  @NonNull
  public static MoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreBinding>inflateInternal(inflater, R.layout.more, root, attachToRoot, component);
  }

  @NonNull
  public static MoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent given, the layout is inflated detached, with attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static MoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MoreBinding>inflateInternal(inflater, R.layout.more, null, false, component);
  }

  public static MoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view. The view must come from the more layout, otherwise the cast or
   * the tag lookup fails.
   */
  @Deprecated
  public static MoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoreBinding)ViewDataBinding.bind(component, view, R.layout.more);
  }
}

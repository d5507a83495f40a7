/*
 * Entry points that create or attach the user_ranking_footer binding. The inflate overloads
 * inflate the layout and build its binding, while bind wraps a view already inflated from it. The
 * shorter overloads fill in DataBindingUtil's default component and forward to the deprecated ones
 * that take it. Those call ViewDataBinding's inflateInternal or bind with the layout id.
 */
package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for user_ranking_footer, the static end row of a fan ranking list; it binds no view.
 */
public abstract class UserRankingFooterBinding extends ViewDataBinding {
  protected UserRankingFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UserRankingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserRankingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserRankingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<UserRankingFooterBinding>inflateInternal(inflater, R.layout.user_ranking_footer, null, false, component);
  }

  @NonNull
  @Deprecated
  public static UserRankingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserRankingFooterBinding>inflateInternal(inflater, R.layout.user_ranking_footer, root, attachToRoot, component);
  }

  public static UserRankingFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserRankingFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build for the view; the cast assumes the view was
    // inflated from user_ranking_footer.
    return (UserRankingFooterBinding)bind(component, view, R.layout.user_ranking_footer);
  }
}

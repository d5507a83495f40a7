package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the episode_viewpager_container layout, exposing its ViewPager.
 */
public abstract class EpisodeViewpagerContainerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  protected EpisodeViewpagerContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  /**
   * Binds an existing view with the default binding component.
   */
  public static EpisodeViewpagerContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpisodeViewpagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from episode_viewpager_container.
   */
  @Deprecated
  public static EpisodeViewpagerContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EpisodeViewpagerContainerBinding)bind(component, view, R.layout.episode_viewpager_container);
  }

  /**
   * Inflates the layout; attachToRoot decides whether it is added to root immediately.
   */
  @Deprecated
  @NonNull
  public static EpisodeViewpagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EpisodeViewpagerContainerBinding)inflateInternal(inflater, R.layout.episode_viewpager_container, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeViewpagerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeViewpagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no layout params.
    return (EpisodeViewpagerContainerBinding)inflateInternal(inflater, R.layout.episode_viewpager_container, null, false, component);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.main.ExpandableTabLayout;

/**
 * Binding for the episode_tab_container layout, exposing its single tab indicator; the concrete
 * subclass supplies the view.
 */
public abstract class EpisodeTabContainerBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableTabLayout tabIndicator;

  protected EpisodeTabContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableTabLayout tabIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
  }

  /**
   * Binds an already inflated view using the default binding component.
   */
  public static EpisodeTabContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpisodeTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from episode_tab_container.
   */
  @Deprecated
  public static EpisodeTabContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EpisodeTabContainerBinding)bind(component, view, R.layout.episode_tab_container);
  }

  /**
   * Inflates episode_tab_container; with attachToRoot false the root only supplies layout params.
   */
  @Deprecated
  @NonNull
  public static EpisodeTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EpisodeTabContainerBinding)inflateInternal(inflater, R.layout.episode_tab_container, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params until it is added somewhere.
    return (EpisodeTabContainerBinding)inflateInternal(inflater, R.layout.episode_tab_container, null, false, component);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.common.widget.LookAheadLayout;

/**
 * Binding for a layout whose root is the LookAheadLayout; it has no other views with ids.
 */
public abstract class EpisodeListItemLookAheadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LookAheadLayout episodeListItemLookAhead;

  /**
   * The single view is the layout root itself.
   */
  protected EpisodeListItemLookAheadLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LookAheadLayout episodeListItemLookAhead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeListItemLookAhead = episodeListItemLookAhead;
  }

  @NonNull
  public static EpisodeListItemLookAheadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpisodeListItemLookAheadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root layout params in the XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeListItemLookAheadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Casts the result of inflateInternal to this binding type for the fixed layout id.
    return (EpisodeListItemLookAheadLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.episode_list_item_look_ahead_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EpisodeListItemLookAheadLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (EpisodeListItemLookAheadLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.episode_list_item_look_ahead_layout, root, attachToRoot, component);
  }

  public static EpisodeListItemLookAheadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpisodeListItemLookAheadLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the LookAheadLayout root of this layout.
    return (EpisodeListItemLookAheadLayoutBinding)bind(component, view, R.layout.episode_list_item_look_ahead_layout);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the episode_detail_top_transparent_item layout; it holds the two views that carry an
 * id in that layout and declares no data variables.
 */
public abstract class EpisodeDetailTopTransparentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerSubscribeBtn;

  @NonNull
  public final ImageView filmIcon;

  /**
   * Only subclasses build this, after the views have been found in the inflated tree; both views
   * are set once and never replaced.
   */
  protected EpisodeDetailTopTransparentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView centerSubscribeBtn, ImageView filmIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerSubscribeBtn = centerSubscribeBtn;
    this.filmIcon = filmIcon;
  }

  @NonNull
  public static EpisodeDetailTopTransparentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches inflating with a null component unless one
    // was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpisodeDetailTopTransparentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailTopTransparentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so layout params from a parent are not applied; use
    // the overload with a root for that.
    return (EpisodeDetailTopTransparentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.episode_detail_top_transparent_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailTopTransparentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (EpisodeDetailTopTransparentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.episode_detail_top_transparent_item, root, attachToRoot, component);
  }

  public static EpisodeDetailTopTransparentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpisodeDetailTopTransparentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, otherwise the cast or the layout lookup fails.
    return (EpisodeDetailTopTransparentItemBinding)bind(component, view, R.layout.episode_detail_top_transparent_item);
  }
}

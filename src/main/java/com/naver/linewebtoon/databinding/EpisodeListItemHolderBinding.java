package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.my.widget.WaitForFreeIcon;

/**
 * Binding for the episode_list_item_holder layout; eleven views are exposed as final fields.
 */
public abstract class EpisodeListItemHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookMark;

  @NonNull
  public final TextView buyStatus;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final ImageView episodeTypeIcon;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final WaitForFreeIcon waitForFreeIcon;

  /**
   * Argument order is alphabetical by field name, matching the index mapping in the
   * implementation.
   */
  protected EpisodeListItemHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bookMark, TextView buyStatus, TextView date,
      TextView episodeName, ImageView episodeTypeIcon, ImageView likeIcon, TextView likeText,
      ImageView musicIcon, ImageView statusIcon, ImageView thumbnail,
      WaitForFreeIcon waitForFreeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookMark = bookMark;
    this.buyStatus = buyStatus;
    this.date = date;
    this.episodeName = episodeName;
    this.episodeTypeIcon = episodeTypeIcon;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.musicIcon = musicIcon;
    this.statusIcon = statusIcon;
    this.thumbnail = thumbnail;
    this.waitForFreeIcon = waitForFreeIcon;
  }

  @NonNull
  public static EpisodeListItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the parent and false so row layout params come from the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpisodeListItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeListItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unattached inflate with no parent layout params.
    return (EpisodeListItemHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.episode_list_item_holder, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EpisodeListItemHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (EpisodeListItemHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.episode_list_item_holder, root, attachToRoot, component);
  }

  public static EpisodeListItemHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpisodeListItemHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of episode_list_item_holder.
    return (EpisodeListItemHolderBinding)bind(component, view, R.layout.episode_list_item_holder);
  }
}

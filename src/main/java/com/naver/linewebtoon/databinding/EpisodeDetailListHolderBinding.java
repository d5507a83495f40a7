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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.my.widget.WaitForFreeIcon;

/**
 * Abstract binding for the episode list block of the detail page; it has views only and no
 * bindable variables.
 */
public abstract class EpisodeDetailListHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final TextView discountRemainTime;

  @NonNull
  public final ImageView discountRightArrow;

  @NonNull
  public final TextView episodeDetailListMoreBtn;

  @NonNull
  public final View episodeListBg;

  @NonNull
  public final RecyclerView episodeListRecyclerView;

  @NonNull
  public final ImageView priorityIcon;

  @NonNull
  public final ImageView questionMark;

  @NonNull
  public final TextView updateEpisodeText;

  /**
   * WaitForFreeIcon is an app view class, so the layout must declare this view with that type or
   * the cast fails.
   */
  @NonNull
  public final WaitForFreeIcon waitForFreeIcon;

  @NonNull
  public final TextView waitForFreeText;

  /**
   * Parameter order must match the order the implementation passes views from its bindings array.
   */
  protected EpisodeDetailListHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView activityIcon, TextView discountRemainTime,
      ImageView discountRightArrow, TextView episodeDetailListMoreBtn, View episodeListBg,
      RecyclerView episodeListRecyclerView, ImageView priorityIcon, ImageView questionMark,
      TextView updateEpisodeText, WaitForFreeIcon waitForFreeIcon, TextView waitForFreeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityIcon = activityIcon;
    this.discountRemainTime = discountRemainTime;
    this.discountRightArrow = discountRightArrow;
    this.episodeDetailListMoreBtn = episodeDetailListMoreBtn;
    this.episodeListBg = episodeListBg;
    this.episodeListRecyclerView = episodeListRecyclerView;
    this.priorityIcon = priorityIcon;
    this.questionMark = questionMark;
    this.updateEpisodeText = updateEpisodeText;
    this.waitForFreeIcon = waitForFreeIcon;
    this.waitForFreeText = waitForFreeText;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static EpisodeDetailListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates episode_detail_list_holder and casts the result to this type.
   */
  @Deprecated
  @NonNull
  public static EpisodeDetailListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpisodeDetailListHolderBinding>inflateInternal(inflater, R.layout.episode_detail_list_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeDetailListHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @Deprecated
  @NonNull
  public static EpisodeDetailListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EpisodeDetailListHolderBinding>inflateInternal(inflater, R.layout.episode_detail_list_holder, null, false, component);
  }

  public static EpisodeDetailListHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from episode_detail_list_holder for the cast to hold.
   */
  @Deprecated
  public static EpisodeDetailListHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EpisodeDetailListHolderBinding)bind(component, view, R.layout.episode_detail_list_holder);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.ui.LoadingView;

/**
 * Binding for the episode detail activity layout, with seventeen view fields; the root FrameLayout
 * itself is held only by the Impl.
 */
public abstract class EpisodeDetailActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtnBlack;

  @NonNull
  public final ImageView backBtnWhite;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final LoadingView episodeDetailLoading;

  @NonNull
  public final FrameLayout episodeDetailTitleLayout;

  @NonNull
  public final FrameLayout episodeListContainer;

  @NonNull
  public final ImageView episodeListFloatImg;

  @NonNull
  public final FrameLayout episodeListFloatLayout;

  @NonNull
  public final TextView episodeListFloatText;

  @NonNull
  public final FrameLayout firstEpisodeLayout;

  @NonNull
  public final TextView firstEpisodeReadBtn;

  @NonNull
  public final TextView firstEpisodeTitleName;

  /**
   * Field name keeps the layout id spelling fist_episode_img; renaming either breaks the link.
   */
  @NonNull
  public final ImageView fistEpisodeImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shareBtnWhite;

  @NonNull
  public final ImageView topShareBtn;

  @NonNull
  public final ImageView topSubscribeBtn;

  /**
   * Seventeen views in alphabetical field order; the Impl passes them by slot number in the same
   * order.
   */
  protected EpisodeDetailActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtnBlack, ImageView backBtnWhite, ImageView backgroundImg,
      LoadingView episodeDetailLoading, FrameLayout episodeDetailTitleLayout,
      FrameLayout episodeListContainer, ImageView episodeListFloatImg,
      FrameLayout episodeListFloatLayout, TextView episodeListFloatText,
      FrameLayout firstEpisodeLayout, TextView firstEpisodeReadBtn, TextView firstEpisodeTitleName,
      ImageView fistEpisodeImg, RecyclerView recyclerView, ImageView shareBtnWhite,
      ImageView topShareBtn, ImageView topSubscribeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtnBlack = backBtnBlack;
    this.backBtnWhite = backBtnWhite;
    this.backgroundImg = backgroundImg;
    this.episodeDetailLoading = episodeDetailLoading;
    this.episodeDetailTitleLayout = episodeDetailTitleLayout;
    this.episodeListContainer = episodeListContainer;
    this.episodeListFloatImg = episodeListFloatImg;
    this.episodeListFloatLayout = episodeListFloatLayout;
    this.episodeListFloatText = episodeListFloatText;
    this.firstEpisodeLayout = firstEpisodeLayout;
    this.firstEpisodeReadBtn = firstEpisodeReadBtn;
    this.firstEpisodeTitleName = firstEpisodeTitleName;
    this.fistEpisodeImg = fistEpisodeImg;
    this.recyclerView = recyclerView;
    this.shareBtnWhite = shareBtnWhite;
    this.topShareBtn = topShareBtn;
    this.topSubscribeBtn = topSubscribeBtn;
  }

  /**
   * Binds an existing view with the default component.
   */
  public static EpisodeDetailActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpisodeDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from episode_detail_activity_layout.
   */
  @Deprecated
  public static EpisodeDetailActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EpisodeDetailActivityLayoutBinding)bind(component, view, R.layout.episode_detail_activity_layout);
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only sets layout params.
    return (EpisodeDetailActivityLayoutBinding)inflateInternal(inflater, R.layout.episode_detail_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so root layout params from XML are not applied yet.
    return (EpisodeDetailActivityLayoutBinding)inflateInternal(inflater, R.layout.episode_detail_activity_layout, null, false, component);
  }
}

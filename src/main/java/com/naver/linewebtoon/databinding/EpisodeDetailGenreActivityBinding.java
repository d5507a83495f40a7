package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed handles for episode_detail_genre_activity: toolbar with back and title, sort order tabs,
 * and a refreshable genre list.
 */
public abstract class EpisodeDetailGenreActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final View bottomDividerLine;

  @NonNull
  public final View cardWorksTitleDividing;

  @NonNull
  public final RecyclerView genreListRecyclerView;

  /**
   * The list sits inside this refresh layout, so pull-to-refresh and load-more are driven through
   * it rather than the RecyclerView.
   */
  @NonNull
  public final SmartRefreshLayout genreListRefreshLayout;

  @NonNull
  public final TextView manaOrder;

  @NonNull
  public final TextView newOrder;

  @NonNull
  public final LinearLayout sortOrderLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  /**
   * Views are passed in by the generated subclass in the order declared here; the field names
   * follow the layout ids.
   */
  protected EpisodeDetailGenreActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, View bottomDividerLine, View cardWorksTitleDividing,
      RecyclerView genreListRecyclerView, SmartRefreshLayout genreListRefreshLayout,
      TextView manaOrder, TextView newOrder, LinearLayout sortOrderLayout, TextView title,
      ConstraintLayout toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.bottomDividerLine = bottomDividerLine;
    this.cardWorksTitleDividing = cardWorksTitleDividing;
    this.genreListRecyclerView = genreListRecyclerView;
    this.genreListRefreshLayout = genreListRefreshLayout;
    this.manaOrder = manaOrder;
    this.newOrder = newOrder;
    this.sortOrderLayout = sortOrderLayout;
    this.title = title;
    this.toolBarLayout = toolBarLayout;
  }

  /**
   * Uses the default component, like every other bind entry point in this package.
   */
  public static EpisodeDetailGenreActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpisodeDetailGenreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpisodeDetailGenreActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view whose tag marks it as inflated from episode_detail_genre_activity.
    return (EpisodeDetailGenreActivityBinding)bind(component, view, R.layout.episode_detail_genre_activity);
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailGenreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root immediately.
    return (EpisodeDetailGenreActivityBinding)inflateInternal(inflater, R.layout.episode_detail_genre_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeDetailGenreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailGenreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot false, so the result is a standalone tree without parent
    // layout params, as is usual for setContentView.
    return (EpisodeDetailGenreActivityBinding)inflateInternal(inflater, R.layout.episode_detail_genre_activity, null, false, component);
  }
}

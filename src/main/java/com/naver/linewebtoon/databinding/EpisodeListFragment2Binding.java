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
import com.naver.linewebtoon.cn.episode.widget.EpisodeListMainLayout;
import com.naver.linewebtoon.my.widget.WaitForFreeIcon;

/**
 * Binding for the episode_list_fragment2 layout; each public field is a view with an id in that
 * layout and is final after construction.
 */
public abstract class EpisodeListFragment2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final TextView allEpisodeCount;

  @NonNull
  public final ImageView bookMarkBtn;

  @NonNull
  public final TextView discountRemainTime;

  @NonNull
  public final ImageView discountRightArrow;

  @NonNull
  public final View episodeListHeaderBg;

  @NonNull
  public final EpisodeListMainLayout episodeListMainLayout;

  @NonNull
  public final View episodeListTipsBg;

  @NonNull
  public final View episodeListTopView;

  @NonNull
  public final ImageView orderBtn;

  @NonNull
  public final ImageView priorityIcon;

  @NonNull
  public final ImageView questionMark;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleStatus;

  @NonNull
  public final WaitForFreeIcon waitForFreeIcon;

  @NonNull
  public final TextView waitForFreeText;

  /**
   * Parameters are in alphabetical field order, not layout order; the subclass maps them from the
   * bindings array by index.
   */
  protected EpisodeListFragment2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityIcon, TextView allEpisodeCount, ImageView bookMarkBtn,
      TextView discountRemainTime, ImageView discountRightArrow, View episodeListHeaderBg,
      EpisodeListMainLayout episodeListMainLayout, View episodeListTipsBg, View episodeListTopView,
      ImageView orderBtn, ImageView priorityIcon, ImageView questionMark,
      RecyclerView recyclerView, TextView titleStatus, WaitForFreeIcon waitForFreeIcon,
      TextView waitForFreeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityIcon = activityIcon;
    this.allEpisodeCount = allEpisodeCount;
    this.bookMarkBtn = bookMarkBtn;
    this.discountRemainTime = discountRemainTime;
    this.discountRightArrow = discountRightArrow;
    this.episodeListHeaderBg = episodeListHeaderBg;
    this.episodeListMainLayout = episodeListMainLayout;
    this.episodeListTipsBg = episodeListTipsBg;
    this.episodeListTopView = episodeListTopView;
    this.orderBtn = orderBtn;
    this.priorityIcon = priorityIcon;
    this.questionMark = questionMark;
    this.recyclerView = recyclerView;
    this.titleStatus = titleStatus;
    this.waitForFreeIcon = waitForFreeIcon;
    this.waitForFreeText = waitForFreeText;
  }

  @NonNull
  public static EpisodeListFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated tree to root, and the returned binding still
    // refers to the layout root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpisodeListFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from the XML are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeListFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Any non-null component is passed through to the binding as its DataBindingComponent.
    return (EpisodeListFragment2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.episode_list_fragment2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EpisodeListFragment2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A null root with attachToRoot true simply inflates unattached.
    return (EpisodeListFragment2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.episode_list_fragment2, root, attachToRoot, component);
  }

  public static EpisodeListFragment2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpisodeListFragment2Binding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on the root view of episode_list_fragment2.
    return (EpisodeListFragment2Binding)bind(component, view, R.layout.episode_list_fragment2);
  }
}

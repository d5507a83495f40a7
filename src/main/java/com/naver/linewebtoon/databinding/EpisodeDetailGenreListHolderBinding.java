package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.model.EpisodeDetailTitleData;

/**
 * Abstract binding for one genre list row, exposing its views and the genreName and itemData
 * variables.
 */
public abstract class EpisodeDetailGenreListHolderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout hideLayout;

  @NonNull
  public final ImageView titleStatus;

  @NonNull
  public final TextView vipCardWorksDesc;

  @NonNull
  public final TextView vipCardWorksGenre;

  @NonNull
  public final ImageView vipCardWorksImg;

  @NonNull
  public final ConstraintLayout vipCardWorksItem;

  @NonNull
  public final TextView vipCardWorksPraise;

  @NonNull
  public final TextView vipCardWorksTitle;

  @NonNull
  public final LinearLayout vipCardWorksTitleLayout;

  /**
   * The setters in the implementation write these fields and then schedule a rebind; the getters
   * only read them.
   */
  @Bindable
  protected String mGenreName;

  @Bindable
  protected EpisodeDetailTitleData mItemData;

  protected EpisodeDetailGenreListHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout hideLayout, ImageView titleStatus,
      TextView vipCardWorksDesc, TextView vipCardWorksGenre, ImageView vipCardWorksImg,
      ConstraintLayout vipCardWorksItem, TextView vipCardWorksPraise, TextView vipCardWorksTitle,
      LinearLayout vipCardWorksTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideLayout = hideLayout;
    this.titleStatus = titleStatus;
    this.vipCardWorksDesc = vipCardWorksDesc;
    this.vipCardWorksGenre = vipCardWorksGenre;
    this.vipCardWorksImg = vipCardWorksImg;
    this.vipCardWorksItem = vipCardWorksItem;
    this.vipCardWorksPraise = vipCardWorksPraise;
    this.vipCardWorksTitle = vipCardWorksTitle;
    this.vipCardWorksTitleLayout = vipCardWorksTitleLayout;
  }

  /**
   * Implementations store the value and mark it dirty; the views change on the next
   * executeBindings, not at once.
   */
  public abstract void setGenreName(@Nullable String genreName);

  @Nullable
  public String getGenreName() {
    return mGenreName;
  }

  public abstract void setItemData(@Nullable EpisodeDetailTitleData itemData);

  @Nullable
  public EpisodeDetailTitleData getItemData() {
    return mItemData;
  }

  /**
   * Uses the default binding component that DataBindingUtil holds.
   */
  @NonNull
  public static EpisodeDetailGenreListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the layout must be episode_detail_genre_list_holder or the cast
   * of the result fails.
   */
  @Deprecated
  @NonNull
  public static EpisodeDetailGenreListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpisodeDetailGenreListHolderBinding>inflateInternal(inflater, R.layout.episode_detail_genre_list_holder, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no layout params from a parent are applied.
   */
  @NonNull
  public static EpisodeDetailGenreListHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailGenreListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EpisodeDetailGenreListHolderBinding>inflateInternal(inflater, R.layout.episode_detail_genre_list_holder, null, false, component);
  }

  public static EpisodeDetailGenreListHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view; the view must come from episode_detail_genre_list_holder.
   */
  @Deprecated
  public static EpisodeDetailGenreListHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EpisodeDetailGenreListHolderBinding)bind(component, view, R.layout.episode_detail_genre_list_holder);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Abstract binding for the episode detail header layout; it has views only and no bindable
 * variables.
 */
public abstract class EpisodeDetailHeaderHolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView descText;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final RatingBar episodeRatingBar;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final ImageView scoreImg;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleSerialStatus;

  @NonNull
  public final TextView updateDay;

  @NonNull
  public final TextView writerText;

  /**
   * The parameters are views taken from the mapped bindings array, in the fixed order the
   * implementation passes them.
   */
  protected EpisodeDetailHeaderHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descText, View dividerLine, View dividerLine1,
      RatingBar episodeRatingBar, ImageView expandArrow, LinearLayout expandLayout,
      TextView expandText, LinearLayout labelContainer, ImageView scoreImg, TextView scoreText,
      TextView titleName, TextView titleSerialStatus, TextView updateDay, TextView writerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.dividerLine = dividerLine;
    this.dividerLine1 = dividerLine1;
    this.episodeRatingBar = episodeRatingBar;
    this.expandArrow = expandArrow;
    this.expandLayout = expandLayout;
    this.expandText = expandText;
    this.labelContainer = labelContainer;
    this.scoreImg = scoreImg;
    this.scoreText = scoreText;
    this.titleName = titleName;
    this.titleSerialStatus = titleSerialStatus;
    this.updateDay = updateDay;
    this.writerText = writerText;
  }

  /**
   * Uses the default binding component; attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static EpisodeDetailHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates episode_detail_header_holder and casts the result to this type.
   */
  @Deprecated
  @NonNull
  public static EpisodeDetailHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpisodeDetailHeaderHolderBinding>inflateInternal(inflater, R.layout.episode_detail_header_holder, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout params are not resolved against one.
   */
  @NonNull
  public static EpisodeDetailHeaderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EpisodeDetailHeaderHolderBinding>inflateInternal(inflater, R.layout.episode_detail_header_holder, null, false, component);
  }

  public static EpisodeDetailHeaderHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from episode_detail_header_holder for the cast to hold.
   */
  @Deprecated
  public static EpisodeDetailHeaderHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EpisodeDetailHeaderHolderBinding)bind(component, view, R.layout.episode_detail_header_holder);
  }
}

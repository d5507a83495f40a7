package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.widget.RatioImageView;

/**
 * Typed view handles for the episode_detail_ad_item layout; each field is a view with an id in
 * that layout, and this class is abstract so the Impl subclass can resolve them from the inflated
 * tree.
 */
public abstract class EpisodeDetailAdItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView msPplAd;

  @NonNull
  public final ImageView msPplClose;

  @NonNull
  public final RelativeLayout msPplContainer;

  @NonNull
  public final ImageView msPplSound;

  @NonNull
  public final TextView msPplTitle;

  @NonNull
  public final RelativeLayout msPreRenderContainer;

  @NonNull
  public final FrameLayout msVideoView;

  @NonNull
  public final RatioImageView pplImage;

  @NonNull
  public final ConstraintLayout pplVertical;

  @NonNull
  public final View videoCover;

  /**
   * The view arguments must already be the instances found in the inflated root; this constructor
   * only stores them, so a mismatched cast in the subclass fails there, not here.
   */
  protected EpisodeDetailAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView msPplAd, ImageView msPplClose, RelativeLayout msPplContainer, ImageView msPplSound,
      TextView msPplTitle, RelativeLayout msPreRenderContainer, FrameLayout msVideoView,
      RatioImageView pplImage, ConstraintLayout pplVertical, View videoCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msPplAd = msPplAd;
    this.msPplClose = msPplClose;
    this.msPplContainer = msPplContainer;
    this.msPplSound = msPplSound;
    this.msPplTitle = msPplTitle;
    this.msPreRenderContainer = msPreRenderContainer;
    this.msVideoView = msVideoView;
    this.pplImage = pplImage;
    this.pplVertical = pplVertical;
    this.videoCover = videoCover;
  }

  /**
   * Uses the default binding component, so any global component set through DataBindingUtil
   * applies here too.
   */
  public static EpisodeDetailAdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpisodeDetailAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpisodeDetailAdItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Checks the view's layout tag against episode_detail_ad_item; a view inflated from another
    // layout does not produce this binding.
    return (EpisodeDetailAdItemBinding)bind(component, view, R.layout.episode_detail_ad_item);
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EpisodeDetailAdItemBinding)inflateInternal(inflater, R.layout.episode_detail_ad_item, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeDetailAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root gets no parent layout params until
    // the caller adds it to a container.
    return (EpisodeDetailAdItemBinding)inflateInternal(inflater, R.layout.episode_detail_ad_item, null, false, component);
  }
}

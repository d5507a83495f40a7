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
 * Data-binding class for R.layout.ppl_vertical, with an ad container, a video frame, controls and
 * an image.
 */
public abstract class PplVerticalBinding extends ViewDataBinding {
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
   * The subclass passes _localFieldCount 0, since nothing is observed here.
   */
  protected PplVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public static PplVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from ppl_vertical.
   */
  @Deprecated
  public static PplVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    return (PplVerticalBinding)bind(component, view, R.layout.ppl_vertical);
  }

  @NonNull
  public static PplVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true adds the new view to root, and it is returned through this binding.
   */
  @NonNull
  public static PplVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PplVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PplVerticalBinding)inflateInternal(inflater, R.layout.ppl_vertical, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no layout params.
   */
  @NonNull
  @Deprecated
  public static PplVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PplVerticalBinding)inflateInternal(inflater, R.layout.ppl_vertical, null, false, component);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Data-binding class for R.layout.promotion_progress_holder, with three guidelines, progress
 * images, a LinearLayout and a text label.
 */
public abstract class PromotionProgressHolderBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView progressBg;

  @NonNull
  public final ImageView progressImg;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  /**
   * All views are passed in from the generated subclass; this class only stores them.
   */
  protected PromotionProgressHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline3, Guideline guidelineLeft, Guideline guidelineRight,
      ImageView progressBg, ImageView progressImg, LinearLayout progressLayout,
      TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline3 = guideline3;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.progressBg = progressBg;
    this.progressImg = progressImg;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
  }

  /**
   * Binds a view that is already inflated, with the default component.
   */
  public static PromotionProgressHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view comes from promotion_progress_holder.
   */
  @Deprecated
  public static PromotionProgressHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PromotionProgressHolderBinding)bind(component, view, R.layout.promotion_progress_holder);
  }

  @NonNull
  public static PromotionProgressHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the new view is also added
   * to root.
   */
  @NonNull
  public static PromotionProgressHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionProgressHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PromotionProgressHolderBinding)inflateInternal(inflater, R.layout.promotion_progress_holder, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static PromotionProgressHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PromotionProgressHolderBinding)inflateInternal(inflater, R.layout.promotion_progress_holder, null, false, component);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for promotion_title_item; the root and the thumbnail are both exposed as fields.
 */
public abstract class PromotionTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView thumbnail;

  protected PromotionTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static PromotionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that an injected DataBindingComponent is kept.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromotionTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view is unattached with no parent; the caller adds it and sets its layout
    // params.
    return ViewDataBinding.<PromotionTitleItemBinding>inflateInternal(inflater, R.layout.promotion_title_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PromotionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root straight away; adapters that add it later
    // must pass false.
    return ViewDataBinding.<PromotionTitleItemBinding>inflateInternal(inflater, R.layout.promotion_title_item, root, attachToRoot, component);
  }

  public static PromotionTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the inflated root of promotion_title_item for the cast and the lookup to
    // work.
    return (PromotionTitleItemBinding)bind(component, view, R.layout.promotion_title_item);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.widget.StretchGridLayout;

/**
 * Binding for promotion_titles_holder, with a background image, a single-title container and a
 * StretchGridLayout container.
 */
public abstract class PromotionTitlesHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout singleContainer;

  @NonNull
  public final StretchGridLayout titleContainer;

  @NonNull
  public final ImageView titlesBg;

  protected PromotionTitlesHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout singleContainer, StretchGridLayout titleContainer, ImageView titlesBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.singleContainer = singleContainer;
    this.titleContainer = titleContainer;
    this.titlesBg = titlesBg;
  }

  @NonNull
  public static PromotionTitlesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the default component so component-provided adapters still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromotionTitlesHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionTitlesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so root layout params from the XML are dropped until the view is
    // attached.
    return ViewDataBinding.<PromotionTitlesHolderBinding>inflateInternal(inflater, R.layout.promotion_titles_holder, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PromotionTitlesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root during inflation; the return value is
    // still this binding.
    return ViewDataBinding.<PromotionTitlesHolderBinding>inflateInternal(inflater, R.layout.promotion_titles_holder, root, attachToRoot, component);
  }

  public static PromotionTitlesHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionTitlesHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of promotion_titles_holder; a root from another layout fails the
    // cast.
    return (PromotionTitlesHolderBinding)bind(component, view, R.layout.promotion_titles_holder);
  }
}

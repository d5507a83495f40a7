package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the promotion_template_image_holder layout; it exposes only the image view, and the
 * layout has no data variables.
 */
public abstract class PromotionTemplateImageHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView promotionImage;

  protected PromotionTemplateImageHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView promotionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promotionImage = promotionImage;
  }

  @NonNull
  public static PromotionTemplateImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any component set through DataBindingUtil still
    // applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromotionTemplateImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionTemplateImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false here, so the inflated view has no parent and its
    // layout params from the XML are not applied.
    return ViewDataBinding.<PromotionTemplateImageHolderBinding>inflateInternal(inflater, R.layout.promotion_template_image_holder, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PromotionTemplateImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot true adds the view to that root at once; a RecyclerView
    // holder has to pass false.
    return ViewDataBinding.<PromotionTemplateImageHolderBinding>inflateInternal(inflater, R.layout.promotion_template_image_holder, root, attachToRoot, component);
  }

  public static PromotionTemplateImageHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionTemplateImageHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, or the cast and binding lookup fail.
    return (PromotionTemplateImageHolderBinding)bind(component, view, R.layout.promotion_template_image_holder);
  }
}

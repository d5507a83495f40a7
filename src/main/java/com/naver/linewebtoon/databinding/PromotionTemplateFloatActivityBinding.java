/*
 * Declares the views of promotion_template_float_activity and the static ways to get a binding for
 * it. These views are a PopViewerScrollView root, a close button, a scroll container and a spacer
 * view. inflate creates the tree from the layout, and bind wraps a tree already inflated from it;
 * both use the default component. The layout id selects the concrete binding class, and the four
 * fields are set once in the constructor.
 */
package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/** Typed view references for promotion_template_float_activity. */
public abstract class PromotionTemplateFloatActivityBinding extends ViewDataBinding {
  @NonNull
  public final com.naver.linewebtoon.viewlayer.widget.PopViewerScrollView activityRoot;

  @NonNull
  public final android.widget.ImageView promotionActivityCloseBtn;

  @NonNull
  public final android.widget.FrameLayout scrollContainer;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final android.view.View spaceView;

  protected PromotionTemplateFloatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.naver.linewebtoon.viewlayer.widget.PopViewerScrollView activityRoot, android.widget.ImageView promotionActivityCloseBtn, android.widget.FrameLayout scrollContainer, android.view.View spaceView) {
    // The subclass passes 0 because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRoot = activityRoot;
    this.promotionActivityCloseBtn = promotionActivityCloseBtn;
    this.scrollContainer = scrollContainer;
    this.spaceView = spaceView;
  }

  @NonNull
  public static PromotionTemplateFloatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false and root is given, root only supplies layout params.
    return (PromotionTemplateFloatActivityBinding) inflateInternal(inflater, R.layout.promotion_template_float_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromotionTemplateFloatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  public static PromotionTemplateFloatActivityBinding bind(@NonNull View view) {
    return (PromotionTemplateFloatActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.promotion_template_float_activity);
  }
}

/*
 * Declares the single FrameLayout container of promotion_template_activity and the static ways to
 * reach a binding for it. inflate builds a fresh tree from the layout, and bind wraps a view
 * already inflated from it. Both go through the library with the default component, which chooses
 * the concrete binding class by layout id.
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

/** Typed view references for promotion_template_activity. */
public abstract class PromotionTemplateActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout promotionContainer;

  protected PromotionTemplateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout promotionContainer) {
    // The local field count comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.promotionContainer = promotionContainer;
  }

  @NonNull
  public static PromotionTemplateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added under root before it is returned.
    return (PromotionTemplateActivityBinding) inflateInternal(inflater, R.layout.promotion_template_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromotionTemplateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static PromotionTemplateActivityBinding bind(@NonNull View view) {
    return (PromotionTemplateActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.promotion_template_activity);
  }
}

/*
 * Declares a RecyclerView and a close button for promotion_template_fragment, plus the static ways
 * to get a binding for that layout. inflate creates a new tree from it, and bind wraps a tree
 * already inflated from it. Both use the default binding component, which picks the concrete class
 * from the layout id. Fields are set once in the constructor.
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

/** Typed view references for promotion_template_fragment. */
public abstract class PromotionTemplateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ImageView closeBtn;

  protected PromotionTemplateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.ImageView closeBtn) {
    // The local field count comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.closeBtn = closeBtn;
  }

  @NonNull
  public static PromotionTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added under root before the binding is returned.
    return (PromotionTemplateFragmentBinding) inflateInternal(inflater, R.layout.promotion_template_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromotionTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static PromotionTemplateFragmentBinding bind(@NonNull View view) {
    // The view must come from promotion_template_fragment, because that id chooses the binding
    // class.
    return (PromotionTemplateFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.promotion_template_fragment);
  }
}

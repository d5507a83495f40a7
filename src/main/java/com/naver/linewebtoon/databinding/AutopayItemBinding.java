package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.setting.model.bean.AutoPayTitle;

/**
 * Binding for the autopay_item layout; subclasses fill the views from the bound AutoPayTitle.
 */
public abstract class AutopayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView autopayItemAuthor;

  @NonNull
  public final ImageView autopayItemImage;

  @NonNull
  public final SwitchCompat autopayItemSwitch;

  @NonNull
  public final TextView autopayItemTitle;

  @Bindable
  protected AutoPayTitle mTitle;

  protected AutopayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autopayItemAuthor, ImageView autopayItemImage, SwitchCompat autopayItemSwitch,
      TextView autopayItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autopayItemAuthor = autopayItemAuthor;
    this.autopayItemImage = autopayItemImage;
    this.autopayItemSwitch = autopayItemSwitch;
    this.autopayItemTitle = autopayItemTitle;
  }

  /**
   * Accepts null, which clears the text fields and passes a null image url to the image loader.
   */
  public abstract void setTitle(@Nullable AutoPayTitle title);

  @Nullable
  public AutoPayTitle getTitle() {
    return mTitle;
  }

  @NonNull
  public static AutopayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutopayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutopayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutopayItemBinding>inflateInternal(inflater, R.layout.autopay_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AutopayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AutopayItemBinding>inflateInternal(inflater, R.layout.autopay_item, null, false, component);
  }

  /**
   * The view must be the root of an autopay_item layout.
   */
  public static AutopayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutopayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed in is this binding's own layout.
    return (AutopayItemBinding)bind(component, view, R.layout.autopay_item);
  }
}

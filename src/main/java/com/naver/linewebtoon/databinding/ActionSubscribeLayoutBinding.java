package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Typed view references for action_subscribe_layout; each field holds the view with the matching
 * id, resolved once when the binding is made.
 */
public abstract class ActionSubscribeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addSubscribe;

  @NonNull
  public final ImageView episodeListAlarmBtn;

  @NonNull
  public final ImageView episodeListShareBtn;

  @NonNull
  public final ImageView removeSubscribe;

  @NonNull
  public final FrameLayout subscribeLayout;

  /**
   * Field values arrive already cast from the mapped bindings array; the subclass decides which
   * slot feeds each parameter.
   */
  protected ActionSubscribeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addSubscribe, ImageView episodeListAlarmBtn, ImageView episodeListShareBtn,
      ImageView removeSubscribe, FrameLayout subscribeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSubscribe = addSubscribe;
    this.episodeListAlarmBtn = episodeListAlarmBtn;
    this.episodeListShareBtn = episodeListShareBtn;
    this.removeSubscribe = removeSubscribe;
    this.subscribeLayout = subscribeLayout;
  }

  /**
   * Binds an already inflated view using the default binding component; the view must come from
   * action_subscribe_layout.
   */
  public static ActionSubscribeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; attachToRoot has the usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionSubscribeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding framework which generated class to build, which makes this
    // cast hold.
    return (ActionSubscribeLayoutBinding)bind(component, view, R.layout.action_subscribe_layout);
  }

  @Deprecated
  @NonNull
  public static ActionSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActionSubscribeLayoutBinding)inflateInternal(inflater, R.layout.action_subscribe_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActionSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout parameters from the XML are not applied.
    return (ActionSubscribeLayoutBinding)inflateInternal(inflater, R.layout.action_subscribe_layout, null, false, component);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Data-binding class for R.layout.personal_info_preview_activity; it holds four account TextViews
 * and the included title binding appInfoTitle.
 */
public abstract class PersonalInfoPreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNickName;

  @NonNull
  public final TextView accountPhone;

  @NonNull
  public final TextView accountRegisterTime;

  @NonNull
  public final MainTitleLayoutBinding appInfoTitle;

  /**
   * _localFieldCount counts the observed fields; the subclass passes 1, for the included title.
   */
  protected PersonalInfoPreviewActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountName, TextView accountNickName, TextView accountPhone,
      TextView accountRegisterTime, MainTitleLayoutBinding appInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountName = accountName;
    this.accountNickName = accountNickName;
    this.accountPhone = accountPhone;
    this.accountRegisterTime = accountRegisterTime;
    this.appInfoTitle = appInfoTitle;
  }

  public static PersonalInfoPreviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from personal_info_preview_activity.
   */
  @Deprecated
  public static PersonalInfoPreviewActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PersonalInfoPreviewActivityBinding)bind(component, view, R.layout.personal_info_preview_activity);
  }

  @NonNull
  public static PersonalInfoPreviewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params for the new root.
   */
  @NonNull
  public static PersonalInfoPreviewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalInfoPreviewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (PersonalInfoPreviewActivityBinding)inflateInternal(inflater, R.layout.personal_info_preview_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the root view is left detached.
   */
  @NonNull
  @Deprecated
  public static PersonalInfoPreviewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (PersonalInfoPreviewActivityBinding)inflateInternal(inflater, R.layout.personal_info_preview_activity, null, false, component);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Abstract binding for activity_app_version, with four views and the included title binding.
 */
public abstract class ActivityAppVersionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appVersionLogo;

  @NonNull
  public final TextView appVersionTitle;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final TextView latestVersion;

  @NonNull
  public final MainTitleLayoutBinding mainTitleLayout;

  /**
   * Field order must match the Impl's super call, since three parameters share the TextView type.
   */
  protected ActivityAppVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appVersionLogo, TextView appVersionTitle, TextView currentVersion,
      TextView latestVersion, MainTitleLayoutBinding mainTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionLogo = appVersionLogo;
    this.appVersionTitle = appVersionTitle;
    this.currentVersion = currentVersion;
    this.latestVersion = latestVersion;
    this.mainTitleLayout = mainTitleLayout;
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAppVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_app_version decides which Impl is created.
    return ViewDataBinding.<ActivityAppVersionBinding>inflateInternal(inflater, R.layout.activity_app_version, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppVersionBinding>inflateInternal(inflater, R.layout.activity_app_version, null, false, component);
  }

  @Deprecated
  public static ActivityAppVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_app_version layout.
    return (ActivityAppVersionBinding)bind(component, view, R.layout.activity_app_version);
  }
}

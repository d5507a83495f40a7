package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Abstract binding for activity_app_info; the generated Impl fills these fields from the mapped
 * views, and each field is final and marked non-null.
 */
public abstract class ActivityAppInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appInfoChildPrivacy;

  @NonNull
  public final ConstraintLayout appInfoClearCache;

  @NonNull
  public final TextView appInfoClearCacheText;

  @NonNull
  public final ConstraintLayout appInfoDevelopMode;

  @NonNull
  public final ConstraintLayout appInfoDownload;

  @NonNull
  public final ConstraintLayout appInfoLicense;

  @NonNull
  public final ConstraintLayout appInfoPrivacy;

  @NonNull
  public final ConstraintLayout appInfoRecommendAdv;

  @NonNull
  public final SwitchCompat appInfoRecommendAdvSwitch;

  @NonNull
  public final ConstraintLayout appInfoTerm;

  @NonNull
  public final MainTitleLayoutBinding appInfoTitle;

  @NonNull
  public final ConstraintLayout appInfoVersion;

  @NonNull
  public final ImageView appInfoVersionIcon;

  @NonNull
  public final TextView appInfoVersionName;

  @NonNull
  public final TextView appInfoVersionText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView filingAgreement;

  /**
   * The order of the arguments is fixed by the Impl's super call; reordering these parameters
   * swaps views between fields of the same type without any compile error.
   */
  protected ActivityAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appInfoChildPrivacy, ConstraintLayout appInfoClearCache,
      TextView appInfoClearCacheText, ConstraintLayout appInfoDevelopMode,
      ConstraintLayout appInfoDownload, ConstraintLayout appInfoLicense,
      ConstraintLayout appInfoPrivacy, ConstraintLayout appInfoRecommendAdv,
      SwitchCompat appInfoRecommendAdvSwitch, ConstraintLayout appInfoTerm,
      MainTitleLayoutBinding appInfoTitle, ConstraintLayout appInfoVersion,
      ImageView appInfoVersionIcon, TextView appInfoVersionName, TextView appInfoVersionText,
      ImageView arrowIcon, TextView filingAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfoChildPrivacy = appInfoChildPrivacy;
    this.appInfoClearCache = appInfoClearCache;
    this.appInfoClearCacheText = appInfoClearCacheText;
    this.appInfoDevelopMode = appInfoDevelopMode;
    this.appInfoDownload = appInfoDownload;
    this.appInfoLicense = appInfoLicense;
    this.appInfoPrivacy = appInfoPrivacy;
    this.appInfoRecommendAdv = appInfoRecommendAdv;
    this.appInfoRecommendAdvSwitch = appInfoRecommendAdvSwitch;
    this.appInfoTerm = appInfoTerm;
    this.appInfoTitle = appInfoTitle;
    this.appInfoVersion = appInfoVersion;
    this.appInfoVersionIcon = appInfoVersionIcon;
    this.appInfoVersionName = appInfoVersionName;
    this.appInfoVersionText = appInfoVersionText;
    this.arrowIcon = arrowIcon;
    this.filingAgreement = filingAgreement;
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the four-argument overload does the real
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated and must come from activity_app_info.
   */
  public static ActivityAppInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with R.layout.activity_app_info, which selects the matching Impl.
    return ViewDataBinding.<ActivityAppInfoBinding>inflateInternal(inflater, R.layout.activity_app_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is not attached; the caller must add
    // it.
    return ViewDataBinding.<ActivityAppInfoBinding>inflateInternal(inflater, R.layout.activity_app_info, null, false, component);
  }

  @Deprecated
  public static ActivityAppInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_app_info.
    return (ActivityAppInfoBinding)bind(component, view, R.layout.activity_app_info);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Data-binding class for R.layout.personal_info_download_activity; each public field is a view
 * from that layout, and appInfoTitle is the binding of an included title layout.
 */
public abstract class PersonalInfoDownloadActivityBinding extends ViewDataBinding {
  @NonNull
  public final MainTitleLayoutBinding appInfoTitle;

  @NonNull
  public final TextView applyDownload;

  @NonNull
  public final TextView downloadContent;

  @NonNull
  public final ConstraintLayout downloadContentLayout;

  @NonNull
  public final TextView downloadTips;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ConstraintLayout emailInputLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView personalInfo;

  @NonNull
  public final TextView personalInfoDesc;

  @NonNull
  public final TextView receiveEmailText;

  /**
   * The field values come from the subclass, which maps them out of the inflated view tree;
   * _localFieldCount is the number of observed fields, which here is one, the included title
   * binding.
   */
  protected PersonalInfoDownloadActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MainTitleLayoutBinding appInfoTitle, TextView applyDownload,
      TextView downloadContent, ConstraintLayout downloadContentLayout, TextView downloadTips,
      EditText emailInput, ConstraintLayout emailInputLayout, TextView emailText,
      TextView personalInfo, TextView personalInfoDesc, TextView receiveEmailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfoTitle = appInfoTitle;
    this.applyDownload = applyDownload;
    this.downloadContent = downloadContent;
    this.downloadContentLayout = downloadContentLayout;
    this.downloadTips = downloadTips;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.emailText = emailText;
    this.personalInfo = personalInfo;
    this.personalInfoDesc = personalInfoDesc;
    this.receiveEmailText = receiveEmailText;
  }

  /**
   * Binds a view that is already inflated, using the default component from DataBindingUtil.
   */
  public static PersonalInfoDownloadActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from personal_info_download_activity, because
   * the layout id picks which binding class gets created.
   */
  @Deprecated
  public static PersonalInfoDownloadActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PersonalInfoDownloadActivityBinding)bind(component, view, R.layout.personal_info_download_activity);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params.
   */
  @NonNull
  public static PersonalInfoDownloadActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the new root is added to root; with it false, root is used only to
   * build layout params.
   */
  @NonNull
  public static PersonalInfoDownloadActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalInfoDownloadActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (PersonalInfoDownloadActivityBinding)inflateInternal(inflater, R.layout.personal_info_download_activity, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument inflate with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static PersonalInfoDownloadActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (PersonalInfoDownloadActivityBinding)inflateInternal(inflater, R.layout.personal_info_download_activity, null, false, component);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the version 2 share dialog layout, one final field per view with an id.
 */
public abstract class DialogShareV2Binding extends ViewDataBinding {
  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final TextView shareCopy;

  @NonNull
  public final TextView shareDownload;

  @NonNull
  public final TextView shareMoment;

  @NonNull
  public final TextView shareMore;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQqInstanceMsg;

  @NonNull
  public final ConstraintLayout shareSnsContainer;

  @NonNull
  public final TextView shareWechat;

  @NonNull
  public final TextView shareWeibo;

  /**
   * Argument order must stay aligned with the Impl constructor, which passes the views by slot
   * number.
   */
  protected DialogShareV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonNegative, TextView shareCopy, TextView shareDownload, TextView shareMoment,
      TextView shareMore, TextView shareQq, TextView shareQqInstanceMsg,
      ConstraintLayout shareSnsContainer, TextView shareWechat, TextView shareWeibo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegative = buttonNegative;
    this.shareCopy = shareCopy;
    this.shareDownload = shareDownload;
    this.shareMoment = shareMoment;
    this.shareMore = shareMore;
    this.shareQq = shareQq;
    this.shareQqInstanceMsg = shareQqInstanceMsg;
    this.shareSnsContainer = shareSnsContainer;
    this.shareWechat = shareWechat;
    this.shareWeibo = shareWeibo;
  }

  /**
   * Uses the default component; the deprecated overloads take an explicit component.
   */
  public static DialogShareV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view coming from dialog_share_v2.
   */
  @Deprecated
  public static DialogShareV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareV2Binding)bind(component, view, R.layout.dialog_share_v2);
  }

  @Deprecated
  @NonNull
  public static DialogShareV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params.
    return (DialogShareV2Binding)inflateInternal(inflater, R.layout.dialog_share_v2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so XML layout params on the root are dropped until it is attached.
    return (DialogShareV2Binding)inflateInternal(inflater, R.layout.dialog_share_v2, null, false, component);
  }
}

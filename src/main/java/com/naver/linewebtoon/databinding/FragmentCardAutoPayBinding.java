package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.talvono.repository.api.bean.VipSeriesInfo;

/**
 * Binding for fragment_card_auto_pay; its order text views are filled from one bindable
 * VipSeriesInfo.
 */
public abstract class FragmentCardAutoPayBinding extends ViewDataBinding {
  @NonNull
  public final RetryOnErrorBinding cardConsumeRetryOnError;

  @NonNull
  public final RelativeLayout vipAutoPayPrivacyLayout;

  @NonNull
  public final Barrier vipCardAutoPayBarrier;

  @NonNull
  public final TextView vipCardAutoPayChargePrivacy;

  @NonNull
  public final TextView vipCardAutoPayClose;

  @NonNull
  public final View vipCardAutoPayCloseBg;

  @NonNull
  public final TextView vipCardAutoPayCloseDesc;

  @NonNull
  public final TextView vipCardAutoPayDesc;

  @NonNull
  public final Group vipCardAutoPayIOSDisplay;

  @NonNull
  public final TextView vipCardAutoPayIOSMainTitle;

  @NonNull
  public final TextView vipCardAutoPayIOSSubTitle;

  @NonNull
  public final Guideline vipCardAutoPayLine1;

  @NonNull
  public final Guideline vipCardAutoPayLine2;

  @NonNull
  public final Group vipCardAutoPayNoDataPage;

  @NonNull
  public final TextView vipCardAutoPayOrder;

  @NonNull
  public final TextView vipCardAutoPayOrderCount;

  @NonNull
  public final TextView vipCardAutoPayOrderPayType;

  @NonNull
  public final TextView vipCardAutoPayOrderTime;

  @NonNull
  public final TextView vipCardAutoPayOrderType;

  @NonNull
  public final TextView vipCardAutoPayVipSeriesPrivacy;

  /**
   * Read by executeBindings; change it only through setVipSeriesInfo so a rebind is scheduled.
   */
  @Bindable
  protected VipSeriesInfo mVipSeriesInfo;

  /**
   * Parameter order must match the argument order used by the concrete subclass constructor.
   */
  protected FragmentCardAutoPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RetryOnErrorBinding cardConsumeRetryOnError, RelativeLayout vipAutoPayPrivacyLayout,
      Barrier vipCardAutoPayBarrier, TextView vipCardAutoPayChargePrivacy,
      TextView vipCardAutoPayClose, View vipCardAutoPayCloseBg, TextView vipCardAutoPayCloseDesc,
      TextView vipCardAutoPayDesc, Group vipCardAutoPayIOSDisplay,
      TextView vipCardAutoPayIOSMainTitle, TextView vipCardAutoPayIOSSubTitle,
      Guideline vipCardAutoPayLine1, Guideline vipCardAutoPayLine2,
      Group vipCardAutoPayNoDataPage, TextView vipCardAutoPayOrder,
      TextView vipCardAutoPayOrderCount, TextView vipCardAutoPayOrderPayType,
      TextView vipCardAutoPayOrderTime, TextView vipCardAutoPayOrderType,
      TextView vipCardAutoPayVipSeriesPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardConsumeRetryOnError = cardConsumeRetryOnError;
    this.vipAutoPayPrivacyLayout = vipAutoPayPrivacyLayout;
    this.vipCardAutoPayBarrier = vipCardAutoPayBarrier;
    this.vipCardAutoPayChargePrivacy = vipCardAutoPayChargePrivacy;
    this.vipCardAutoPayClose = vipCardAutoPayClose;
    this.vipCardAutoPayCloseBg = vipCardAutoPayCloseBg;
    this.vipCardAutoPayCloseDesc = vipCardAutoPayCloseDesc;
    this.vipCardAutoPayDesc = vipCardAutoPayDesc;
    this.vipCardAutoPayIOSDisplay = vipCardAutoPayIOSDisplay;
    this.vipCardAutoPayIOSMainTitle = vipCardAutoPayIOSMainTitle;
    this.vipCardAutoPayIOSSubTitle = vipCardAutoPayIOSSubTitle;
    this.vipCardAutoPayLine1 = vipCardAutoPayLine1;
    this.vipCardAutoPayLine2 = vipCardAutoPayLine2;
    this.vipCardAutoPayNoDataPage = vipCardAutoPayNoDataPage;
    this.vipCardAutoPayOrder = vipCardAutoPayOrder;
    this.vipCardAutoPayOrderCount = vipCardAutoPayOrderCount;
    this.vipCardAutoPayOrderPayType = vipCardAutoPayOrderPayType;
    this.vipCardAutoPayOrderTime = vipCardAutoPayOrderTime;
    this.vipCardAutoPayOrderType = vipCardAutoPayOrderType;
    this.vipCardAutoPayVipSeriesPrivacy = vipCardAutoPayVipSeriesPrivacy;
  }

  /**
   * May be null; then the order labels show their prefixes followed by "null".
   */
  public abstract void setVipSeriesInfo(@Nullable VipSeriesInfo vipSeriesInfo);

  @Nullable
  public VipSeriesInfo getVipSeriesInfo() {
    return mVipSeriesInfo;
  }

  /**
   * Binds an existing view with the default binding component.
   */
  public static FragmentCardAutoPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCardAutoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardAutoPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCardAutoPayBinding)bind(component, view, R.layout.fragment_card_auto_pay);
  }

  /**
   * The cast holds only for views inflated from fragment_card_auto_pay.
   */
  @Deprecated
  @NonNull
  public static FragmentCardAutoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCardAutoPayBinding)inflateInternal(inflater, R.layout.fragment_card_auto_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardAutoPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardAutoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no layout params until attached.
    return (FragmentCardAutoPayBinding)inflateInternal(inflater, R.layout.fragment_card_auto_pay, null, false, component);
  }
}

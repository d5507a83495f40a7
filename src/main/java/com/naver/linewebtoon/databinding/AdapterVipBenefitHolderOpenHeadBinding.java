package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Shared base for the open-head layout; the Impl subclass fills these fields from the view array
 * mapBindings builds.
 */
public abstract class AdapterVipBenefitHolderOpenHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView vipCardBenefitHeadContinuePay;

  @NonNull
  public final ImageView vipCardBenefitHeadImage;

  @NonNull
  public final ConstraintLayout vipCardBenefitHeadItem;

  @NonNull
  public final TextView vipCardBenefitHeadName;

  /**
   * This field holds the child binding of the included top layout, not a view, so it must be
   * rebound and given a lifecycle through the parent.
   */
  @NonNull
  public final AdapterVipFragmentTopBinding vipCardBenefitHeadSpace;

  @NonNull
  public final TextView vipCardBenefitHeadTime;

  @NonNull
  public final ImageView vipCardBenefitTicketArrow;

  @NonNull
  public final Group vipCardBenefitTicketGroup;

  @NonNull
  public final TextView vipCardBenefitTicketName;

  @NonNull
  public final TextView vipCardBenefitTicketNumber;

  @NonNull
  public final View vipCardBenefitTicketParent;

  @NonNull
  public final TextView vipCardBenefitTicketTime;

  /**
   * The order of the parameters must match the order of the casts in each Impl constructor;
   * swapping two views of the same type would compile and bind the wrong view.
   */
  protected AdapterVipBenefitHolderOpenHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView vipCardBenefitHeadContinuePay, ImageView vipCardBenefitHeadImage,
      ConstraintLayout vipCardBenefitHeadItem, TextView vipCardBenefitHeadName,
      AdapterVipFragmentTopBinding vipCardBenefitHeadSpace, TextView vipCardBenefitHeadTime,
      ImageView vipCardBenefitTicketArrow, Group vipCardBenefitTicketGroup,
      TextView vipCardBenefitTicketName, TextView vipCardBenefitTicketNumber,
      View vipCardBenefitTicketParent, TextView vipCardBenefitTicketTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipCardBenefitHeadContinuePay = vipCardBenefitHeadContinuePay;
    this.vipCardBenefitHeadImage = vipCardBenefitHeadImage;
    this.vipCardBenefitHeadItem = vipCardBenefitHeadItem;
    this.vipCardBenefitHeadName = vipCardBenefitHeadName;
    this.vipCardBenefitHeadSpace = vipCardBenefitHeadSpace;
    this.vipCardBenefitHeadTime = vipCardBenefitHeadTime;
    this.vipCardBenefitTicketArrow = vipCardBenefitTicketArrow;
    this.vipCardBenefitTicketGroup = vipCardBenefitTicketGroup;
    this.vipCardBenefitTicketName = vipCardBenefitTicketName;
    this.vipCardBenefitTicketNumber = vipCardBenefitTicketNumber;
    this.vipCardBenefitTicketParent = vipCardBenefitTicketParent;
    this.vipCardBenefitTicketTime = vipCardBenefitTicketTime;
  }

  @NonNull
  public static AdapterVipBenefitHolderOpenHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, so any component set through DataBindingUtil applies to
    // views inflated this way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterVipBenefitHolderOpenHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVipBenefitHolderOpenHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource fixes which Impl class is created, so that layout and this class must
    // stay together.
    return ViewDataBinding.<AdapterVipBenefitHolderOpenHeadBinding>inflateInternal(inflater, R.layout.adapter_vip_benefit_holder_open_head, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterVipBenefitHolderOpenHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterVipBenefitHolderOpenHeadBinding>inflateInternal(inflater, R.layout.adapter_vip_benefit_holder_open_head, null, false, component);
  }

  /**
   * The view must be the root of this layout as inflated with data binding; other views have no
   * binding to return.
   */
  public static AdapterVipBenefitHolderOpenHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVipBenefitHolderOpenHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterVipBenefitHolderOpenHeadBinding)bind(component, view, R.layout.adapter_vip_benefit_holder_open_head);
  }
}

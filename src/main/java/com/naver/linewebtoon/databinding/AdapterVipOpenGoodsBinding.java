/*
 * Exposes the ten views of adapter_vip_open_goods, including its root LinearLayout, as final
 * fields. Only two entry points exist, and both always use DataBindingUtil.getDefaultComponent();
 * no overload takes a component or omits the parent. A subclass resolves every view before calling
 * the protected constructor, so the fields never change afterwards.
 */
package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

/**
 * The card products row of the VIP purchase page: the products, the chosen one's description, the
 * pay ways, the agreement box and the submit button.
 */
public abstract class AdapterVipOpenGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView paymentWayAlipay;

  @NonNull
  public final TextView paymentWayMore;

  @NonNull
  public final TextView paymentWayQq;

  @NonNull
  public final TextView paymentWayWechat;

  @NonNull
  public final TextView vipOpenGoodsDesc;

  @NonNull
  public final RecyclerView vipOpenGoodsList;

  @NonNull
  public final ImageView vipOpenGoodsPrivacyIcon;

  @NonNull
  public final TextView vipOpenGoodsPrivacyText;

  /**
   * The layout's root view, which the subclass takes from slot 0 of its binding array rather than
   * from an id lookup.
   */
  @NonNull
  public final LinearLayout vipOpenGoodsRoot;

  @NonNull
  public final TextView vipOpenGoodsSubmit;

  /**
   * Arguments follow the field order here, not the slot order; the subclass does the remapping.
   */
  protected AdapterVipOpenGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView paymentWayAlipay, TextView paymentWayMore, TextView paymentWayQq,
      TextView paymentWayWechat, TextView vipOpenGoodsDesc, RecyclerView vipOpenGoodsList,
      ImageView vipOpenGoodsPrivacyIcon, TextView vipOpenGoodsPrivacyText,
      LinearLayout vipOpenGoodsRoot, TextView vipOpenGoodsSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentWayAlipay = paymentWayAlipay;
    this.paymentWayMore = paymentWayMore;
    this.paymentWayQq = paymentWayQq;
    this.paymentWayWechat = paymentWayWechat;
    this.vipOpenGoodsDesc = vipOpenGoodsDesc;
    this.vipOpenGoodsList = vipOpenGoodsList;
    this.vipOpenGoodsPrivacyIcon = vipOpenGoodsPrivacyIcon;
    this.vipOpenGoodsPrivacyText = vipOpenGoodsPrivacyText;
    this.vipOpenGoodsRoot = vipOpenGoodsRoot;
    this.vipOpenGoodsSubmit = vipOpenGoodsSubmit;
  }

  @NonNull
  public static AdapterVipOpenGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params to the inflated row, and attachToRoot decides whether the
    // row is also added to that parent.
    return ViewDataBinding.<AdapterVipOpenGoodsBinding>inflateInternal(inflater, R.layout.adapter_vip_open_goods, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterVipOpenGoodsBinding bind(@NonNull View view) {
    // Wraps an already-inflated adapter_vip_open_goods view instead of creating one.
    return (AdapterVipOpenGoodsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_vip_open_goods);
  }
}

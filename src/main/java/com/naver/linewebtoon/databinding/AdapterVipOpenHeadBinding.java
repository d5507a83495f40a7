package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.talvono.repository.api.bean.VipInfo;

/**
 * Binding for the adapter_vip_open_head layout; subclasses fill the views from the bound VipInfo.
 */
public abstract class AdapterVipOpenHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vipCardOpenHeadImage;

  @NonNull
  public final ConstraintLayout vipCardOpenHeadItem;

  @NonNull
  public final TextView vipCardOpenHeadName;

  @NonNull
  public final TextView vipCardOpenHeadTime;

  @Bindable
  protected VipInfo mItemData;

  protected AdapterVipOpenHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vipCardOpenHeadImage, ConstraintLayout vipCardOpenHeadItem,
      TextView vipCardOpenHeadName, TextView vipCardOpenHeadTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipCardOpenHeadImage = vipCardOpenHeadImage;
    this.vipCardOpenHeadItem = vipCardOpenHeadItem;
    this.vipCardOpenHeadName = vipCardOpenHeadName;
    this.vipCardOpenHeadTime = vipCardOpenHeadTime;
  }

  /**
   * Accepts null; the implementation then shows an empty name and the time text built from a null
   * end time.
   */
  public abstract void setItemData(@Nullable VipInfo itemData);

  @Nullable
  public VipInfo getItemData() {
    return mItemData;
  }

  /**
   * Inflates with the default binding component; attachToRoot follows the usual LayoutInflater
   * rule.
   */
  @NonNull
  public static AdapterVipOpenHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterVipOpenHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVipOpenHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVipOpenHeadBinding>inflateInternal(inflater, R.layout.adapter_vip_open_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterVipOpenHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterVipOpenHeadBinding>inflateInternal(inflater, R.layout.adapter_vip_open_head, null, false, component);
  }

  /**
   * The view must be the root of an adapter_vip_open_head layout, or binding fails.
   */
  public static AdapterVipOpenHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVipOpenHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed in is this binding's own layout.
    return (AdapterVipOpenHeadBinding)bind(component, view, R.layout.adapter_vip_open_head);
  }
}

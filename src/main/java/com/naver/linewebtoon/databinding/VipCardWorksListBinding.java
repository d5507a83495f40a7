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
import com.naver.linewebtoon.talvono.repository.api.bean.CardWorksItem;

/**
 * Abstract binding for one vip_card_works_list row, bound to a single CardWorksItem through the
 * itemData variable.
 */
public abstract class VipCardWorksListBinding extends ViewDataBinding {
  @NonNull
  public final TextView vipCardWorksDesc;

  @NonNull
  public final TextView vipCardWorksGenre;

  @NonNull
  public final ImageView vipCardWorksImg;

  @NonNull
  public final ConstraintLayout vipCardWorksItem;

  @NonNull
  public final TextView vipCardWorksPraise;

  @NonNull
  public final TextView vipCardWorksTitle;

  /**
   * Written only through setItemData, which also schedules the rebind; assigning it directly
   * leaves the views unchanged.
   */
  @Bindable
  protected CardWorksItem mItemData;

  /**
   * Receives the views located by the subclass; the root ConstraintLayout is exposed here as
   * vipCardWorksItem.
   */
  protected VipCardWorksListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vipCardWorksDesc, TextView vipCardWorksGenre, ImageView vipCardWorksImg,
      ConstraintLayout vipCardWorksItem, TextView vipCardWorksPraise, TextView vipCardWorksTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipCardWorksDesc = vipCardWorksDesc;
    this.vipCardWorksGenre = vipCardWorksGenre;
    this.vipCardWorksImg = vipCardWorksImg;
    this.vipCardWorksItem = vipCardWorksItem;
    this.vipCardWorksPraise = vipCardWorksPraise;
    this.vipCardWorksTitle = vipCardWorksTitle;
  }

  /**
   * Implemented by the generated subclass, which marks the item dirty and requests a rebind; null
   * is allowed and clears the texts.
   */
  public abstract void setItemData(@Nullable CardWorksItem itemData);

  @Nullable
  public CardWorksItem getItemData() {
    return mItemData;
  }

  @NonNull
  public static VipCardWorksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipCardWorksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates vip_card_works_list; the parent is used for layout params and attached only if
    // attachToRoot is true.
    return ViewDataBinding.<VipCardWorksListBinding>inflateInternal(inflater, R.layout.vip_card_works_list, root, attachToRoot, component);
  }

  @NonNull
  public static VipCardWorksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipCardWorksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the row root carries no parent layout params.
    return ViewDataBinding.<VipCardWorksListBinding>inflateInternal(inflater, R.layout.vip_card_works_list, null, false, component);
  }

  public static VipCardWorksListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipCardWorksListBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose root came from vip_card_works_list.
    return (VipCardWorksListBinding)bind(component, view, R.layout.vip_card_works_list);
  }
}

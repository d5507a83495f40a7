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
 * The row binding for one recommended work; mItemData is the only variable and may be null.
 */
public abstract class AdapterVipBenefitHolderRecommendWorksItemBinding extends ViewDataBinding {
  @Bindable
  protected CardWorksItem mItemData;

  @NonNull
  public final ConstraintLayout vipBenefitWorksItem;

  @NonNull
  public final TextView vipBenefitWorksItemDesc;

  @NonNull
  public final ImageView vipBenefitWorksItemImg;

  @NonNull
  public final TextView vipBenefitWorksItemTitle;

  protected AdapterVipBenefitHolderRecommendWorksItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout vipBenefitWorksItem, TextView vipBenefitWorksItemDesc,
      ImageView vipBenefitWorksItemImg, TextView vipBenefitWorksItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipBenefitWorksItem = vipBenefitWorksItem;
    this.vipBenefitWorksItemDesc = vipBenefitWorksItemDesc;
    this.vipBenefitWorksItemImg = vipBenefitWorksItemImg;
    this.vipBenefitWorksItemTitle = vipBenefitWorksItemTitle;
  }

  /**
   * Passing null is allowed; the bound views then show the layout's empty state.
   */
  public abstract void setItemData(@Nullable CardWorksItem itemData);

  @Nullable
  public CardWorksItem getItemData() {
    return mItemData;
  }

  @NonNull
  public static AdapterVipBenefitHolderRecommendWorksItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterVipBenefitHolderRecommendWorksItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVipBenefitHolderRecommendWorksItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterVipBenefitHolderRecommendWorksItemBinding>inflateInternal(inflater, R.layout.adapter_vip_benefit_holder_recommend_works_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterVipBenefitHolderRecommendWorksItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterVipBenefitHolderRecommendWorksItemBinding>inflateInternal(inflater, R.layout.adapter_vip_benefit_holder_recommend_works_item, null, false, component);
  }

  public static AdapterVipBenefitHolderRecommendWorksItemBinding bind(@NonNull View view) {
    // The view must come from the works item layout; casting a binding from any other layout
    // fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVipBenefitHolderRecommendWorksItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterVipBenefitHolderRecommendWorksItemBinding)bind(component, view, R.layout.adapter_vip_benefit_holder_recommend_works_item);
  }
}

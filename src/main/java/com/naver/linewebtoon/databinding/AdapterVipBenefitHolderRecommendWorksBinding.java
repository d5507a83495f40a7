package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

/**
 * Base for the recommended-works block; no variables are declared, so all content is set by code
 * through these fields.
 */
public abstract class AdapterVipBenefitHolderRecommendWorksBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vipBenefitChangeBtn;

  @NonNull
  public final TextView vipBenefitCheckAll;

  @NonNull
  public final TextView vipBenefitDesc;

  /**
   * The list rows are expected to use the works item binding, but the adapter is set outside this
   * class.
   */
  @NonNull
  public final RecyclerView vipBenefitList;

  @NonNull
  public final TextView vipBenefitTitle;

  @NonNull
  public final View vipBenefitWorksSpace;

  /**
   * The constructor parameters are in alphabetical order, not layout order; the Impl casts must
   * follow this order.
   */
  protected AdapterVipBenefitHolderRecommendWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout vipBenefitChangeBtn, TextView vipBenefitCheckAll,
      TextView vipBenefitDesc, RecyclerView vipBenefitList, TextView vipBenefitTitle,
      View vipBenefitWorksSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipBenefitChangeBtn = vipBenefitChangeBtn;
    this.vipBenefitCheckAll = vipBenefitCheckAll;
    this.vipBenefitDesc = vipBenefitDesc;
    this.vipBenefitList = vipBenefitList;
    this.vipBenefitTitle = vipBenefitTitle;
    this.vipBenefitWorksSpace = vipBenefitWorksSpace;
  }

  /**
   * With no parent, layout params from the root of the XML are not applied until the view is
   * added.
   */
  @NonNull
  public static AdapterVipBenefitHolderRecommendWorksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterVipBenefitHolderRecommendWorksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVipBenefitHolderRecommendWorksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // This is what the other inflate overloads end up calling; it chooses the Impl through the
    // layout resource.
    return ViewDataBinding.<AdapterVipBenefitHolderRecommendWorksBinding>inflateInternal(inflater, R.layout.adapter_vip_benefit_holder_recommend_works, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterVipBenefitHolderRecommendWorksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterVipBenefitHolderRecommendWorksBinding>inflateInternal(inflater, R.layout.adapter_vip_benefit_holder_recommend_works, null, false, component);
  }

  public static AdapterVipBenefitHolderRecommendWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVipBenefitHolderRecommendWorksBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterVipBenefitHolderRecommendWorksBinding)bind(component, view, R.layout.adapter_vip_benefit_holder_recommend_works);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_card_consume_list, including an embedded retry_on_error layout
 * exposed as its own binding.
 */
public abstract class ActivityCardConsumeListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout cardConsumeFreshLayout;

  @NonNull
  public final ImageView cardConsumeImageBack;

  @NonNull
  public final TextView cardConsumeNoData;

  @NonNull
  public final RecyclerView cardConsumeRecyclerView;

  /**
   * Child binding for the included retry layout; its pending state and lifecycle owner are
   * forwarded by the implementation.
   */
  @NonNull
  public final RetryOnErrorBinding cardConsumeRetryOnError;

  @NonNull
  public final TextView cardConsumeSortBtn;

  @NonNull
  public final ConstraintLayout cardConsumeSpace;

  @NonNull
  public final TextView cardConsumeTitle;

  @NonNull
  public final View cardConsumeTitleDividing;

  @NonNull
  public final View consumeCatBg;

  @NonNull
  public final View consumeCatBgDivider;

  /**
   * Views arrive positionally from the subclass, so parameter order must not change independently
   * of it.
   */
  protected ActivityCardConsumeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout cardConsumeFreshLayout,
      ImageView cardConsumeImageBack, TextView cardConsumeNoData, RecyclerView cardConsumeRecyclerView,
      RetryOnErrorBinding cardConsumeRetryOnError, TextView cardConsumeSortBtn,
      ConstraintLayout cardConsumeSpace, TextView cardConsumeTitle, View cardConsumeTitleDividing,
      View consumeCatBg, View consumeCatBgDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardConsumeFreshLayout = cardConsumeFreshLayout;
    this.cardConsumeImageBack = cardConsumeImageBack;
    this.cardConsumeNoData = cardConsumeNoData;
    this.cardConsumeRecyclerView = cardConsumeRecyclerView;
    this.cardConsumeRetryOnError = cardConsumeRetryOnError;
    this.cardConsumeSortBtn = cardConsumeSortBtn;
    this.cardConsumeSpace = cardConsumeSpace;
    this.cardConsumeTitle = cardConsumeTitle;
    this.cardConsumeTitleDividing = cardConsumeTitleDividing;
    this.consumeCatBg = consumeCatBg;
    this.consumeCatBgDivider = consumeCatBgDivider;
  }

  /**
   * The view must be the root of activity_card_consume_list; bind attaches using the default
   * component.
   */
  public static ActivityCardConsumeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true requires a non-null root.
   */
  @NonNull
  public static ActivityCardConsumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardConsumeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is cast, so a layout id that maps to another binding type throws
    // ClassCastException.
    return (ActivityCardConsumeListBinding)bind(component, view, R.layout.activity_card_consume_list);
  }

  @Deprecated
  @NonNull
  public static ActivityCardConsumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardConsumeListBinding>inflateInternal(inflater, R.layout.activity_card_consume_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so XML root layout params are dropped until the caller adds the view
   * somewhere.
   */
  @NonNull
  public static ActivityCardConsumeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardConsumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardConsumeListBinding>inflateInternal(inflater, R.layout.activity_card_consume_list, null, false, component);
  }
}

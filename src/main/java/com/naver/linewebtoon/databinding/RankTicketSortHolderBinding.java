package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for rank_ticket_sort_holder, exposing the sort options (weekday, month, total), an
 * update notice with its icon, and a divider.
 */
public abstract class RankTicketSortHolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView rankMonth;

  /**
   * Typed as plain View, so any view type can be used for the divider in the layout.
   */
  @NonNull
  public final View rankTicketDivider;

  @NonNull
  public final TextView rankTotal;

  @NonNull
  public final ImageView rankUpdateIcon;

  @NonNull
  public final TextView rankUpdateNotice;

  @NonNull
  public final TextView rankWeekday;

  protected RankTicketSortHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rankMonth, View rankTicketDivider, TextView rankTotal, ImageView rankUpdateIcon,
      TextView rankUpdateNotice, TextView rankWeekday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankMonth = rankMonth;
    this.rankTicketDivider = rankTicketDivider;
    this.rankTotal = rankTotal;
    this.rankUpdateIcon = rankUpdateIcon;
    this.rankUpdateNotice = rankUpdateNotice;
    this.rankWeekday = rankWeekday;
  }

  @NonNull
  public static RankTicketSortHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so global binding adapters still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankTicketSortHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankTicketSortHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent, so XML layout params on the root are not applied until it
    // is attached.
    return ViewDataBinding.<RankTicketSortHolderBinding>inflateInternal(inflater, R.layout.rank_ticket_sort_holder, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RankTicketSortHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the view inside this call; RecyclerView holders must pass false.
    return ViewDataBinding.<RankTicketSortHolderBinding>inflateInternal(inflater, R.layout.rank_ticket_sort_holder, root, attachToRoot, component);
  }

  public static RankTicketSortHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankTicketSortHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of rank_ticket_sort_holder for the lookup and the cast to succeed.
    return (RankTicketSortHolderBinding)bind(component, view, R.layout.rank_ticket_sort_holder);
  }
}

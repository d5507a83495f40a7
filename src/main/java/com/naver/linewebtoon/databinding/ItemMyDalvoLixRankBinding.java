/*
 * Holds the six views of a row inflated from item_my_month_ticket_rank, a layout whose name
 * differs from this class's. Fields are set once through the protected constructor. The
 * non-deprecated inflate and bind overloads forward to deprecated ones that take a component,
 * passing DataBindingUtil.getDefaultComponent(), so every path ends in inflateInternal or
 * ViewDataBinding.bind with that layout id.
 */
package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for item_my_month_ticket_rank, one title of the monthly-ticket weekly top six: cover, rank badge, name, tickets, and the cover that hides it in teen mode.
 */
public abstract class ItemMyDalvoLixRankBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ticketRankHideLayout;

  @NonNull
  public final ImageView ticketRankItemIcon;

  @NonNull
  public final ImageView ticketRankItemImage;

  @NonNull
  public final TextView ticketRankItemName;

  @NonNull
  public final TextView ticketRankItemNumber;

  @NonNull
  public final LinearLayout ticketRankItemRoot;

  /**
   * Stores each view in a final field. Subclasses must pass the views in this parameter order.
   */
  protected ItemMyDalvoLixRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ticketRankHideLayout,
      ImageView ticketRankItemIcon,
      ImageView ticketRankItemImage,
      TextView ticketRankItemName,
      TextView ticketRankItemNumber,
      LinearLayout ticketRankItemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketRankHideLayout = ticketRankHideLayout;
    this.ticketRankItemIcon = ticketRankItemIcon;
    this.ticketRankItemImage = ticketRankItemImage;
    this.ticketRankItemName = ticketRankItemName;
    this.ticketRankItemNumber = ticketRankItemNumber;
    this.ticketRankItemRoot = ticketRankItemRoot;
  }

  @NonNull
  public static ItemMyDalvoLixRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyDalvoLixRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with no parent and returns the row
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyDalvoLixRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is fixed to null and attachToRoot to false, whatever the caller's container.
    return ViewDataBinding.<ItemMyDalvoLixRankBinding>inflateInternal(inflater, R.layout.item_my_month_ticket_rank, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemMyDalvoLixRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new views join root only when attachToRoot is true. The component is passed through
    // unchanged.
    return ViewDataBinding.<ItemMyDalvoLixRankBinding>inflateInternal(inflater, R.layout.item_my_month_ticket_rank, root, attachToRoot, component);
  }

  public static ItemMyDalvoLixRankBinding bind(@NonNull View view) {
    // Uses the default component via the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyDalvoLixRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_my_month_ticket_rank, the layout id used for
    // the lookup.
    return (ItemMyDalvoLixRankBinding)bind(component, view, R.layout.item_my_month_ticket_rank);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the month-ticket support list item; each final field is a view from
 * item_my_month_ticket_support, all non-null once bound.
 */
public abstract class ItemMyDalvoLixSupportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ticketSupportHideLayout;

  @NonNull
  public final TextView ticketSupportItemAuthor;

  @NonNull
  public final TextView ticketSupportItemGive;

  @NonNull
  public final ImageView ticketSupportItemImage;

  @NonNull
  public final TextView ticketSupportItemName;

  @NonNull
  public final TextView ticketSupportItemRank;

  @NonNull
  public final ConstraintLayout ticketSupportRoot;

  /**
   * Views arrive already resolved by the subclass; this constructor only stores them and passes
   * the local field count up.
   */
  protected ItemMyDalvoLixSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout ticketSupportHideLayout, TextView ticketSupportItemAuthor,
      TextView ticketSupportItemGive, ImageView ticketSupportItemImage,
      TextView ticketSupportItemName, TextView ticketSupportItemRank,
      ConstraintLayout ticketSupportRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketSupportHideLayout = ticketSupportHideLayout;
    this.ticketSupportItemAuthor = ticketSupportItemAuthor;
    this.ticketSupportItemGive = ticketSupportItemGive;
    this.ticketSupportItemImage = ticketSupportItemImage;
    this.ticketSupportItemName = ticketSupportItemName;
    this.ticketSupportItemRank = ticketSupportItemRank;
    this.ticketSupportRoot = ticketSupportRoot;
  }

  @NonNull
  public static ItemMyDalvoLixSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyDalvoLixSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, so the layout id appears in only three places in this class:
    // here, the two-argument inflate and bind.
    return inflateInternal(inflater, R.layout.item_my_month_ticket_support, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyDalvoLixSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyDalvoLixSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return inflateInternal(inflater, R.layout.item_my_month_ticket_support, null, false, component);
  }

  /**
   * Binds to an already inflated view; the view must come from item_my_month_ticket_support or the
   * cast in the overload below fails.
   */
  public static ItemMyDalvoLixSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyDalvoLixSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id being mapped to this binding type.
    return (ItemMyDalvoLixSupportBinding) bind(component, view, R.layout.item_my_month_ticket_support);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.talvono.repository.api.bean.CardConsumeBean;

/**
 * Binding for the card_consume_list_item layout, driven by a CardConsumeBean and an expire flag.
 */
public abstract class CardConsumeListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardConsumeEpisodeTitle;

  @NonNull
  public final ConstraintLayout cardConsumeItem;

  @NonNull
  public final TextView cardConsumeNumber;

  @NonNull
  public final TextView cardConsumeTickets;

  @NonNull
  public final TextView cardConsumeTime;

  @NonNull
  public final TextView cardConsumeTitle;

  /**
   * Nullable; the text built from it then carries "null" for the missing parts.
   */
  @Bindable
  protected CardConsumeBean mConsumeData;

  /**
   * Chooses which title and time text the row shows.
   */
  @Bindable
  protected boolean mExpire;

  protected CardConsumeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardConsumeEpisodeTitle, ConstraintLayout cardConsumeItem,
      TextView cardConsumeNumber, TextView cardConsumeTickets, TextView cardConsumeTime,
      TextView cardConsumeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardConsumeEpisodeTitle = cardConsumeEpisodeTitle;
    this.cardConsumeItem = cardConsumeItem;
    this.cardConsumeNumber = cardConsumeNumber;
    this.cardConsumeTickets = cardConsumeTickets;
    this.cardConsumeTime = cardConsumeTime;
    this.cardConsumeTitle = cardConsumeTitle;
  }

  public abstract void setConsumeData(@Nullable CardConsumeBean consumeData);

  @Nullable
  public CardConsumeBean getConsumeData() {
    return mConsumeData;
  }

  /**
   * Primitive, so setVariable must never be given a null for this variable.
   */
  public abstract void setExpire(boolean expire);

  public boolean getExpire() {
    return mExpire;
  }

  @NonNull
  public static CardConsumeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardConsumeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardConsumeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardConsumeListItemBinding>inflateInternal(inflater, R.layout.card_consume_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardConsumeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardConsumeListItemBinding>inflateInternal(inflater, R.layout.card_consume_list_item, null, false, component);
  }

  /**
   * The view must be the root of a card_consume_list_item layout.
   */
  public static CardConsumeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardConsumeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed in is this binding's own layout.
    return (CardConsumeListItemBinding)bind(component, view, R.layout.card_consume_list_item);
  }
}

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
import com.naver.linewebtoon.talvono.repository.api.bean.CardOpenRecord;

/**
 * Binding for the card_open_record_list_item layout; holds one view reference per id'd view and
 * the bound CardOpenRecord.
 */
public abstract class CardOpenRecordListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardOpenRecordItem;

  @NonNull
  public final TextView cardOpenRecordPayAmount;

  @NonNull
  public final TextView cardOpenRecordPayFirst;

  @NonNull
  public final TextView cardOpenRecordPayNumber;

  @NonNull
  public final TextView cardOpenRecordPayWay;

  @NonNull
  public final TextView cardOpenRecordStartTime;

  @NonNull
  public final TextView cardOpenRecordTitle;

  /**
   * Read by the generated subclass during executeBindings; changing it directly skips the dirty
   * flag, so go through setOpenData.
   */
  @Bindable
  protected CardOpenRecord mOpenData;

  protected CardOpenRecordListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardOpenRecordItem, TextView cardOpenRecordPayAmount,
      TextView cardOpenRecordPayFirst, TextView cardOpenRecordPayNumber,
      TextView cardOpenRecordPayWay, TextView cardOpenRecordStartTime,
      TextView cardOpenRecordTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOpenRecordItem = cardOpenRecordItem;
    this.cardOpenRecordPayAmount = cardOpenRecordPayAmount;
    this.cardOpenRecordPayFirst = cardOpenRecordPayFirst;
    this.cardOpenRecordPayNumber = cardOpenRecordPayNumber;
    this.cardOpenRecordPayWay = cardOpenRecordPayWay;
    this.cardOpenRecordStartTime = cardOpenRecordStartTime;
    this.cardOpenRecordTitle = cardOpenRecordTitle;
  }

  /**
   * Implemented by the generated subclass, which marks the binding dirty and schedules a rebind;
   * null is allowed and still rebinds.
   */
  public abstract void setOpenData(@Nullable CardOpenRecord openData);

  @Nullable
  public CardOpenRecord getOpenData() {
    return mOpenData;
  }

  @NonNull
  public static CardOpenRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so any custom binding adapters registered
    // there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardOpenRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardOpenRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a component other than the default is deprecated; callers should prefer the
    // overloads without it.
    return ViewDataBinding.<CardOpenRecordListItemBinding>inflateInternal(inflater, R.layout.card_open_record_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CardOpenRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardOpenRecordListItemBinding>inflateInternal(inflater, R.layout.card_open_record_list_item, null, false, component);
  }

  /**
   * Binds an already inflated view; the view must come from card_open_record_list_item or the cast
   * below will not hold.
   */
  public static CardOpenRecordListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardOpenRecordListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardOpenRecordListItemBinding)bind(component, view, R.layout.card_open_record_list_item);
  }
}

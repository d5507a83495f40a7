package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for dialog_month_ticket_vote_count, exposing the count EditText, the confirm and cancel
 * buttons and the count labels.
 */
public abstract class DialogDalvoLixVoteCountBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogCommit;

  @NonNull
  public final EditText dialogCount;

  @NonNull
  public final TextView dialogExpireCount;

  @NonNull
  public final LinearLayout dialogDalvoLixRoot;

  @NonNull
  public final TextView dialogResidueCount;

  @NonNull
  public final TextView dialogTitle;

  protected DialogDalvoLixVoteCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogCancel, TextView dialogCommit, EditText dialogCount,
      TextView dialogExpireCount, LinearLayout dialogDalvoLixRoot, TextView dialogResidueCount,
      TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCancel = dialogCancel;
    this.dialogCommit = dialogCommit;
    this.dialogCount = dialogCount;
    this.dialogExpireCount = dialogExpireCount;
    this.dialogDalvoLixRoot = dialogDalvoLixRoot;
    this.dialogResidueCount = dialogResidueCount;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static DialogDalvoLixVoteCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the dialog layout with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDalvoLixVoteCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDalvoLixVoteCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDalvoLixVoteCountBinding>inflateInternal(inflater, R.layout.dialog_month_ticket_vote_count, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDalvoLixVoteCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDalvoLixVoteCountBinding>inflateInternal(inflater, R.layout.dialog_month_ticket_vote_count, null, false, component);
  }

  /**
   * The view must be the root of dialog_month_ticket_vote_count for the cast to hold.
   */
  public static DialogDalvoLixVoteCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDalvoLixVoteCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogDalvoLixVoteCountBinding)bind(component, view, R.layout.dialog_month_ticket_vote_count);
  }
}

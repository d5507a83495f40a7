/*
 * Gives typed access to the five views of dialog_month_ticket_vote_part2 and the static methods
 * that create or attach it. Each inflate overload ends in inflateInternal with this layout id, and
 * each bind overload ends in the library's bind with it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A subclass resolves the views first and passes them to
 * the protected constructor, so the fields are final and hold the same views for the binding's
 * life.
 */
package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for dialog_month_ticket_vote_part2, the body of the vote dialog: the member's tickets, the number to give (minus, count, plus) and the vote button.
 */
public abstract class DialogDalvoLixVotePart2Binding extends ViewDataBinding {
  @NonNull
  public final TextView voteCommit;

  @NonNull
  public final TextView voteCount;

  @NonNull
  public final TextView voteCountMinus;

  @NonNull
  public final TextView voteCountPlus;

  @NonNull
  public final TextView votePassCount;

  /**
   * Parameter order must match how the subclass reads its slots: voteCommit comes from slot 1 and
   * votePassCount from slot 5.
   */
  protected DialogDalvoLixVotePart2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView voteCommit,
      TextView voteCount,
      TextView voteCountMinus,
      TextView voteCountPlus,
      TextView votePassCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voteCommit = voteCommit;
    this.voteCount = voteCount;
    this.voteCountMinus = voteCountMinus;
    this.voteCountPlus = voteCountPlus;
    this.votePassCount = votePassCount;
  }

  @NonNull
  public static DialogDalvoLixVotePart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDalvoLixVotePart2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent view and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDalvoLixVotePart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDalvoLixVotePart2Binding>inflateInternal(inflater, R.layout.dialog_month_ticket_vote_part2, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogDalvoLixVotePart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDalvoLixVotePart2Binding>inflateInternal(inflater, R.layout.dialog_month_ticket_vote_part2, root, attachToRoot, component);
  }

  public static DialogDalvoLixVotePart2Binding bind(@NonNull View view) {
    // Reuses a view already inflated from dialog_month_ticket_vote_part2; no new views are built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDalvoLixVotePart2Binding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by layout id, and the cast depends on that.
    return (DialogDalvoLixVotePart2Binding)bind(component, view, R.layout.dialog_month_ticket_vote_part2);
  }
}

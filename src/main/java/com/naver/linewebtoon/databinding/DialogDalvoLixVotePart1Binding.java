/*
 * Exposes the close button, name and rank views of dialog_month_ticket_vote_part1 and the static
 * entry points that inflate or attach that layout. Overloads without a component hand
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call inflateInternal or the
 * library's bind with this layout id. A subclass finds the views and passes them to the protected
 * constructor, so the three fields are fixed from then on.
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
 * Binding for dialog_month_ticket_vote_part1, the head of the vote dialog: close button, the title's name and its ranking this period.
 */
public abstract class DialogDalvoLixVotePart1Binding extends ViewDataBinding {
  @NonNull
  public final TextView voteClose;

  @NonNull
  public final TextView voteTitleName;

  @NonNull
  public final TextView voteTitleRank;

  /**
   * Meant for the subclass, which has already resolved all three views and passes 0 observed
   * fields.
   */
  protected DialogDalvoLixVotePart1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView voteClose,
      TextView voteTitleName,
      TextView voteTitleRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voteClose = voteClose;
    this.voteTitleName = voteTitleName;
    this.voteTitleRank = voteTitleRank;
  }

  @NonNull
  public static DialogDalvoLixVotePart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDalvoLixVotePart1Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog head without a parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDalvoLixVotePart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDalvoLixVotePart1Binding>inflateInternal(inflater, R.layout.dialog_month_ticket_vote_part1, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogDalvoLixVotePart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDalvoLixVotePart1Binding>inflateInternal(inflater, R.layout.dialog_month_ticket_vote_part1, root, attachToRoot, component);
  }

  public static DialogDalvoLixVotePart1Binding bind(@NonNull View view) {
    // Use on a view already inflated from dialog_month_ticket_vote_part1.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDalvoLixVotePart1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (DialogDalvoLixVotePart1Binding)bind(component, view, R.layout.dialog_month_ticket_vote_part1);
  }
}

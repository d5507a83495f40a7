package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for dialog_month_ticket_vote, made of two included layouts: voteHead (part1) and
 * voteBody (part2).
 */
public abstract class DialogDalvoLixVoteBinding extends ViewDataBinding {
  @NonNull
  public final DialogDalvoLixVotePart2Binding voteBody;

  @NonNull
  public final DialogDalvoLixVotePart1Binding voteHead;

  protected DialogDalvoLixVoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DialogDalvoLixVotePart2Binding voteBody,
      DialogDalvoLixVotePart1Binding voteHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voteBody = voteBody;
    this.voteHead = voteHead;
  }

  @NonNull
  public static DialogDalvoLixVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which the included bindings also receive.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDalvoLixVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDalvoLixVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDalvoLixVoteBinding>inflateInternal(inflater, R.layout.dialog_month_ticket_vote, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDalvoLixVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDalvoLixVoteBinding>inflateInternal(inflater, R.layout.dialog_month_ticket_vote, null, false, component);
  }

  /**
   * The view must be the root of dialog_month_ticket_vote, otherwise the included bindings cannot
   * be resolved.
   */
  public static DialogDalvoLixVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDalvoLixVoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDalvoLixVoteBinding)bind(component, view, R.layout.dialog_month_ticket_vote);
  }
}

package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the month ticket vote success dialog layout. Each public field holds the view
 * carrying the matching id, so renaming an id in the layout changes the field name here.
 */
public abstract class DialogDalvoLixVoteSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogDalvoLixClose;

  @NonNull
  public final LinearLayout dialogDalvoLixContent;

  @NonNull
  public final ConstraintLayout dialogDalvoLixRoot;

  @NonNull
  public final TextView successAuthor;

  @NonNull
  public final TextView successDesc;

  @NonNull
  public final TextView successHelp;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final TextView successUserName;

  /**
   * Fields are final and filled once here; the order of view arguments must match the order the
   * Impl passes them in, or views land in the wrong fields.
   */
  protected DialogDalvoLixVoteSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dialogDalvoLixClose, LinearLayout dialogDalvoLixContent,
      ConstraintLayout dialogDalvoLixRoot, TextView successAuthor, TextView successDesc,
      TextView successHelp, ImageView successIcon, TextView successTitle,
      TextView successUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogDalvoLixClose = dialogDalvoLixClose;
    this.dialogDalvoLixContent = dialogDalvoLixContent;
    this.dialogDalvoLixRoot = dialogDalvoLixRoot;
    this.successAuthor = successAuthor;
    this.successDesc = successDesc;
    this.successHelp = successHelp;
    this.successIcon = successIcon;
    this.successTitle = successTitle;
    this.successUserName = successUserName;
  }

  /**
   * Binds an already inflated view using the process-wide default component from DataBindingUtil.
   */
  public static DialogDalvoLixVoteSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDalvoLixVoteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from dialog_month_ticket_vote_success; binding
   * another layout's view gives a different binding type.
   */
  @Deprecated
  public static DialogDalvoLixVoteSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogDalvoLixVoteSuccessBinding)bind(component, view, R.layout.dialog_month_ticket_vote_success);
  }

  @Deprecated
  @NonNull
  public static DialogDalvoLixVoteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // yet in the hierarchy.
    return (DialogDalvoLixVoteSuccessBinding)inflateInternal(inflater, R.layout.dialog_month_ticket_vote_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDalvoLixVoteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDalvoLixVoteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout params from the XML are not applied until the view
    // is added somewhere.
    return (DialogDalvoLixVoteSuccessBinding)inflateInternal(inflater, R.layout.dialog_month_ticket_vote_success, null, false, component);
  }
}

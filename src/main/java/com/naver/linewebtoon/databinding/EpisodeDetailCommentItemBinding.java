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
 * Typed handles for episode_detail_comment_item; the holder includes this layout three times, one
 * instance per comment row.
 */
public abstract class EpisodeDetailCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentContentText;

  @NonNull
  public final TextView commentDateText;

  @NonNull
  public final TextView commentEpisodeText;

  @NonNull
  public final TextView commentReportText;

  @NonNull
  public final TextView commentWriterText;

  /**
   * Stores five text views already resolved by the subclass; argument order here differs from the
   * layout's id-slot order.
   */
  protected EpisodeDetailCommentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentContentText, TextView commentDateText,
      TextView commentEpisodeText, TextView commentReportText, TextView commentWriterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContentText = commentContentText;
    this.commentDateText = commentDateText;
    this.commentEpisodeText = commentEpisodeText;
    this.commentReportText = commentReportText;
    this.commentWriterText = commentWriterText;
  }

  /**
   * Binds an existing view with the default component; the view must have been inflated from
   * episode_detail_comment_item.
   */
  public static EpisodeDetailCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpisodeDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpisodeDetailCommentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EpisodeDetailCommentItemBinding)bind(component, view, R.layout.episode_detail_comment_item);
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the generic result; it succeeds because the layout id decides which Impl class is
    // created.
    return (EpisodeDetailCommentItemBinding)inflateInternal(inflater, R.layout.episode_detail_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the root to a parent itself.
    return (EpisodeDetailCommentItemBinding)inflateInternal(inflater, R.layout.episode_detail_comment_item, null, false, component);
  }
}

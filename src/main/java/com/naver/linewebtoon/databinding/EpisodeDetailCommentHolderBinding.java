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
 * Typed handles for episode_detail_comment_holder: a title plus three included comment item
 * layouts, each exposed as its own binding.
 */
public abstract class EpisodeDetailCommentHolderBinding extends ViewDataBinding {
  @NonNull
  public final EpisodeDetailCommentItemBinding commentLayout1;

  @NonNull
  public final EpisodeDetailCommentItemBinding commentLayout2;

  @NonNull
  public final EpisodeDetailCommentItemBinding commentLayout3;

  @NonNull
  public final TextView commentTitleText;

  /**
   * Each commentLayout argument is a child binding for an included layout, not a plain view.
   */
  protected EpisodeDetailCommentHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpisodeDetailCommentItemBinding commentLayout1,
      EpisodeDetailCommentItemBinding commentLayout2,
      EpisodeDetailCommentItemBinding commentLayout3, TextView commentTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout1 = commentLayout1;
    this.commentLayout2 = commentLayout2;
    this.commentLayout3 = commentLayout3;
    this.commentTitleText = commentTitleText;
  }

  public static EpisodeDetailCommentHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpisodeDetailCommentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a binding only when the view was inflated from episode_detail_comment_holder.
   */
  @Deprecated
  public static EpisodeDetailCommentHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EpisodeDetailCommentHolderBinding)bind(component, view, R.layout.episode_detail_comment_holder);
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailCommentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root before the binding is returned.
    return (EpisodeDetailCommentHolderBinding)inflateInternal(inflater, R.layout.episode_detail_comment_holder, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeDetailCommentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailCommentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout params from the XML are not applied.
    return (EpisodeDetailCommentHolderBinding)inflateInternal(inflater, R.layout.episode_detail_comment_holder, null, false, component);
  }
}

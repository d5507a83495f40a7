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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

/**
 * Exposes the ten id-carrying views of activity_user_ranking as final fields, including the
 * empty-state image and ticket list.
 */
public abstract class ActivityUserRankingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView currentUserIcon;

  @NonNull
  public final TextView currentUserRank;

  @NonNull
  public final TextView currentUserTicketCount;

  @NonNull
  public final LinearLayout currentUserTicketInfo;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ImageView rankTicketBack;

  @NonNull
  public final RecyclerView rankTicketList;

  @NonNull
  public final TextView rankTicketTitle;

  @NonNull
  public final ConstraintLayout rankTicketTitleRoot;

  @NonNull
  public final TextView voteBtn;

  /**
   * Parameters follow alphabetical field order, so the Impl reorders its slot array to match.
   */
  protected ActivityUserRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView currentUserIcon, TextView currentUserRank, TextView currentUserTicketCount,
      LinearLayout currentUserTicketInfo, ImageView emptyImage, ImageView rankTicketBack,
      RecyclerView rankTicketList, TextView rankTicketTitle, ConstraintLayout rankTicketTitleRoot,
      TextView voteBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentUserIcon = currentUserIcon;
    this.currentUserRank = currentUserRank;
    this.currentUserTicketCount = currentUserTicketCount;
    this.currentUserTicketInfo = currentUserTicketInfo;
    this.emptyImage = emptyImage;
    this.rankTicketBack = rankTicketBack;
    this.rankTicketList = rankTicketList;
    this.rankTicketTitle = rankTicketTitle;
    this.rankTicketTitleRoot = rankTicketTitleRoot;
    this.voteBtn = voteBtn;
  }

  @NonNull
  public static ActivityUserRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The layout is always built detached with a null parent here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_ranking, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityUserRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form lets the caller choose a parent and whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityUserRankingBinding>inflateInternal(inflater, R.layout.activity_user_ranking, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds an already-inflated view using the default component.
   */
  public static ActivityUserRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserRankingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id ties this cast to activity_user_ranking; binding a view from another layout
    // fails.
    return (ActivityUserRankingBinding)bind(bindingComponent, view, R.layout.activity_user_ranking);
  }
}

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.my.widget.AdvancedCustomTabLayout;
import com.naver.linewebtoon.my.widget.CustomIndicator;

/**
 * Holds one typed field for each id-carrying view of activity_user_ranking2; the Impl subclass
 * supplies them from its id table.
 */
public abstract class ActivityUserRanking2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView currentUserIcon;

  @NonNull
  public final TextView currentUserRank;

  @NonNull
  public final TextView currentUserTicketCount;

  @NonNull
  public final LinearLayout currentUserTicketInfo;

  @NonNull
  public final CoordinatorLayout episodeScrollview;

  @NonNull
  public final CustomIndicator indicatorViewChild;

  @NonNull
  public final ImageView rankTicketBack;

  @NonNull
  public final TextView rankTicketTitle;

  @NonNull
  public final ConstraintLayout rankTicketTitleRoot;

  @NonNull
  public final ViewPager rankingViewPager;

  @NonNull
  public final LinearLayout scrollItemParent;

  @NonNull
  public final AdvancedCustomTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleHeader;

  @NonNull
  public final TextView titleMonthRank;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView titleThumbnail;

  @NonNull
  public final TextView titleTicketCount;

  @NonNull
  public final TextView voteBtn;

  /**
   * Arguments arrive in alphabetical field order, which differs from the layout's slot order; the
   * Impl constructor does that mapping.
   */
  protected ActivityUserRanking2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView currentUserIcon, TextView currentUserRank,
      TextView currentUserTicketCount, LinearLayout currentUserTicketInfo,
      CoordinatorLayout episodeScrollview, CustomIndicator indicatorViewChild, ImageView rankTicketBack,
      TextView rankTicketTitle, ConstraintLayout rankTicketTitleRoot, ViewPager rankingViewPager,
      LinearLayout scrollItemParent, AdvancedCustomTabLayout tabLayout,
      ConstraintLayout titleHeader, TextView titleMonthRank, TextView titleName,
      ImageView titleThumbnail, TextView titleTicketCount, TextView voteBtn) {
    // The base class receives the local field count, which the Impl passes as 0 because no
    // observable fields are bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.currentUserIcon = currentUserIcon;
    this.currentUserRank = currentUserRank;
    this.currentUserTicketCount = currentUserTicketCount;
    this.currentUserTicketInfo = currentUserTicketInfo;
    this.episodeScrollview = episodeScrollview;
    this.indicatorViewChild = indicatorViewChild;
    this.rankTicketBack = rankTicketBack;
    this.rankTicketTitle = rankTicketTitle;
    this.rankTicketTitleRoot = rankTicketTitleRoot;
    this.rankingViewPager = rankingViewPager;
    this.scrollItemParent = scrollItemParent;
    this.tabLayout = tabLayout;
    this.titleHeader = titleHeader;
    this.titleMonthRank = titleMonthRank;
    this.titleName = titleName;
    this.titleThumbnail = titleThumbnail;
    this.titleTicketCount = titleTicketCount;
    this.voteBtn = voteBtn;
  }

  @NonNull
  public static ActivityUserRanking2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which may be null when none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserRanking2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_ranking2, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityUserRanking2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null for the inflater to attach the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserRanking2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The explicit type argument makes the generic result of inflateInternal become this binding
    // type.
    return ViewDataBinding.<ActivityUserRanking2Binding>inflateInternal(inflater, R.layout.activity_user_ranking2, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of activity_user_ranking2; any other layout makes the cast or the
   * lookup fail.
   */
  public static ActivityUserRanking2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserRanking2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the layout id passed here matching this binding class.
    return (ActivityUserRanking2Binding)bind(bindingComponent, view, R.layout.activity_user_ranking2);
  }
}

/*
 * Exposes six views of episode_detail_garre_vio: three ImageViews, a LinearLayout, a vote button
 * and a week-rank text. Both entry points always use DataBindingUtil.getDefaultComponent(), and
 * one-argument inflate simply calls the three-argument form with a null parent and false. The cast
 * after inflateInternal and bind holds because the library builds the binding class registered for
 * this layout id. The subclass fills every field through the protected constructor.
 */
package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/** Binding for the episode_detail_garre_vio layout (its generated class was not in the sources). */
public abstract class EpisodeDetailGarreVioBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView dalvoLixHead1;

  @NonNull
  public final android.widget.ImageView dalvoLixHead2;

  @NonNull
  public final android.widget.ImageView dalvoLixHead3;

  @NonNull
  public final android.widget.LinearLayout dalvoLixHeadContainer;

  @NonNull
  public final android.widget.TextView voteBtn;

  @NonNull
  public final android.widget.TextView weekRank;

  /**
   * Order here is heads 1 to 3, then container, voteBtn and weekRank; the subclass remaps its
   * slots to fit.
   */
  protected EpisodeDetailGarreVioBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView dalvoLixHead1, android.widget.ImageView dalvoLixHead2, android.widget.ImageView dalvoLixHead3, android.widget.LinearLayout dalvoLixHeadContainer, android.widget.TextView voteBtn, android.widget.TextView weekRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dalvoLixHead1 = dalvoLixHead1;
    this.dalvoLixHead2 = dalvoLixHead2;
    this.dalvoLixHead3 = dalvoLixHead3;
    this.dalvoLixHeadContainer = dalvoLixHeadContainer;
    this.voteBtn = voteBtn;
    this.weekRank = weekRank;
  }

  @NonNull
  public static EpisodeDetailGarreVioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (EpisodeDetailGarreVioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.episode_detail_garre_vio, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EpisodeDetailGarreVioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root.
    return inflate(inflater, null, false);
  }

  public static EpisodeDetailGarreVioBinding bind(@NonNull View view) {
    return (EpisodeDetailGarreVioBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.episode_detail_garre_vio);
  }
}

/*
 * Exposes the four views of holder_user_ranking_body and provides six static factories. The two
 * non-deprecated inflate overloads and the plain bind forward to deprecated overloads that take a
 * component argument, passing DataBindingUtil.getDefaultComponent(). Every path therefore ends in
 * inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for holder_user_ranking_body: one row of a title's fan ranking (rank, avatar, nickname, tickets given).
 */
public abstract class HolderUserRankingBodyBinding extends ViewDataBinding {
  @NonNull
  public final TextView rankBodyCount;

  @NonNull
  public final ImageView rankBodyImg;

  @NonNull
  public final TextView rankBodySequence;

  @NonNull
  public final TextView rankBodyUserName;

  /**
   * Keeps each view in a final field. The parameter order here is the order a subclass must
   * follow.
   */
  protected HolderUserRankingBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rankBodyCount,
      ImageView rankBodyImg,
      TextView rankBodySequence,
      TextView rankBodyUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankBodyCount = rankBodyCount;
    this.rankBodyImg = rankBodyImg;
    this.rankBodySequence = rankBodySequence;
    this.rankBodyUserName = rankBodyUserName;
  }

  @NonNull
  public static HolderUserRankingBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload below, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderUserRankingBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HolderUserRankingBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is fixed to null and attachToRoot to false, so the row comes back detached.
    return ViewDataBinding.<HolderUserRankingBodyBinding>inflateInternal(inflater, R.layout.holder_user_ranking_body, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HolderUserRankingBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component through as given. The new views are added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<HolderUserRankingBodyBinding>inflateInternal(inflater, R.layout.holder_user_ranking_body, root, attachToRoot, component);
  }

  public static HolderUserRankingBodyBinding bind(@NonNull View view) {
    // Goes through the deprecated overload below with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderUserRankingBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from holder_user_ranking_body.
    return (HolderUserRankingBodyBinding)bind(component, view, R.layout.holder_user_ranking_body);
  }
}

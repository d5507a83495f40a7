/*
 * Exposes the seven views of the holder_rank_tikcet_other_top layout as final fields. It offers
 * inflate and bind entry points that use the default DataBindingComponent. A subclass supplies the
 * views through the protected constructor, which sets each field once, so the references stay
 * fixed for the binding's life.
 */
package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/** Binding for holder_rank_tikcet_other_top: a month-ticket rank row after the first, with its place, cover, genre and ticket count. */
public abstract class HolderRankTikcetOtherTopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hideLayout;

  @NonNull
  public final TextView rankCount;

  @NonNull
  public final TextView rankGenera;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final LinearLayout rankRoot;

  @NonNull
  public final TextView rankSequence;

  @NonNull
  public final TextView rankTitle;

  /**
   * Assigns each view once. A subclass must pass the views in exactly this parameter order.
   */
  protected HolderRankTikcetOtherTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hideLayout, TextView rankCount, TextView rankGenera, ImageView rankImage, LinearLayout rankRoot, TextView rankSequence, TextView rankTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideLayout = hideLayout;
    this.rankCount = rankCount;
    this.rankGenera = rankGenera;
    this.rankImage = rankImage;
    this.rankRoot = rankRoot;
    this.rankSequence = rankSequence;
    this.rankTitle = rankTitle;
  }

  @NonNull
  public static HolderRankTikcetOtherTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The explicit type argument lets inflateInternal return this type without a cast. The layout
    // is added to root only when attachToRoot is true.
    return ViewDataBinding.<HolderRankTikcetOtherTopBinding>inflateInternal(inflater, R.layout.holder_rank_tikcet_other_top, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderRankTikcetOtherTopBinding bind(@NonNull View view) {
    // A cast is needed here because this bind overload returns a plain ViewDataBinding.
    return (HolderRankTikcetOtherTopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_rank_tikcet_other_top);
  }
}

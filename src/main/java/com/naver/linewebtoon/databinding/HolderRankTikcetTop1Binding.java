/*
 * Holds the six views of holder_rank_tikcet_top1 in final fields, filled once through the
 * protected constructor. It provides inflate and bind entry points that use the default
 * DataBindingComponent. Unlike the other rank row, this one exposes no field for the layout's
 * root.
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

/** Binding for holder_rank_tikcet_top1: the month-ticket rank's first title with its cover, genre, ticket count and synopsis. */
public abstract class HolderRankTikcetTop1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hideLayout;

  @NonNull
  public final TextView rankTicketCount;

  @NonNull
  public final TextView rankTicketDesc;

  @NonNull
  public final TextView rankTicketGenera;

  @NonNull
  public final ImageView rankTicketImage;

  @NonNull
  public final TextView rankTicketName;

  /**
   * Stores each view unchanged. Subclasses must pass the views in this parameter order.
   */
  protected HolderRankTikcetTop1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hideLayout, TextView rankTicketCount, TextView rankTicketDesc, TextView rankTicketGenera, ImageView rankTicketImage, TextView rankTicketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideLayout = hideLayout;
    this.rankTicketCount = rankTicketCount;
    this.rankTicketDesc = rankTicketDesc;
    this.rankTicketGenera = rankTicketGenera;
    this.rankTicketImage = rankTicketImage;
    this.rankTicketName = rankTicketName;
  }

  @NonNull
  public static HolderRankTikcetTop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root only when attachToRoot is true. Either way, the returned binding holds
    // references to the newly inflated views.
    return ViewDataBinding.<HolderRankTikcetTop1Binding>inflateInternal(inflater, R.layout.holder_rank_tikcet_top1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HolderRankTikcetTop1Binding bind(@NonNull View view) {
    // The layout id selects which binding is made, so the view must come from
    // holder_rank_tikcet_top1 for the cast to hold.
    return (HolderRankTikcetTop1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.holder_rank_tikcet_top1);
  }
}

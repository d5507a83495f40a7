/*
 * Gives final typed fields for actionBrightness, imageBack, recyclerView, textTitle and viewRoot,
 * assigned once in the protected constructor. There is one inflate form, taking a parent and
 * attach flag, and one bind form. Both use DataBindingUtil's default component and cast the
 * ViewDataBinding result to this type.
 */
package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

/** Typed view references for activity_sold_out_webtoon. */
public abstract class ActivitySoldOutWebtoonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBrightness;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout viewRoot;

  protected ActivitySoldOutWebtoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBrightness, ImageView imageBack, RecyclerView recyclerView, TextView textTitle,
      ConstraintLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBrightness = actionBrightness;
    this.imageBack = imageBack;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static ActivitySoldOutWebtoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or root only lends its layout params.
    return (ActivitySoldOutWebtoonBinding) inflateInternal(inflater, R.layout.activity_sold_out_webtoon, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySoldOutWebtoonBinding bind(@NonNull View view) {
    // Takes a view already inflated from activity_sold_out_webtoon; the layout id selects which
    // binding class is built for it.
    return (ActivitySoldOutWebtoonBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_sold_out_webtoon);
  }
}

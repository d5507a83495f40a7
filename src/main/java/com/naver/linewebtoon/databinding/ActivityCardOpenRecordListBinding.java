package com.naver.linewebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for R.layout.activity_card_open_record_list; fields are final and set once by the
 * constructor from the inflated views.
 */
public abstract class ActivityCardOpenRecordListBinding extends ViewDataBinding {
  @NonNull
  public final View cardAutoPayTabLine;

  @NonNull
  public final TextView cardAutoPayTabText;

  @NonNull
  public final TextView cardOpenRecordHelp;

  @NonNull
  public final ImageView cardOpenRecordImageBack;

  /**
   * A Guideline is a layout-only helper in ConstraintLayout and is never drawn.
   */
  @NonNull
  public final Guideline cardOpenRecordLine;

  /**
   * ViewPager2 needs an adapter set by the caller before it shows any page.
   */
  @NonNull
  public final ViewPager2 cardOpenRecordPager;

  @NonNull
  public final ConstraintLayout cardOpenRecordSpace;

  @NonNull
  public final View cardOpenRecordTabDividing;

  @NonNull
  public final View cardOpenRecordTabLine;

  @NonNull
  public final TextView cardOpenRecordTabText;

  @NonNull
  public final TextView cardOpenRecordTitle;

  @NonNull
  public final View cardOpenRecordTitleDividing;

  /**
   * Views are passed positionally by the implementation class, so reordering parameters here must
   * be mirrored there.
   */
  protected ActivityCardOpenRecordListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cardAutoPayTabLine, TextView cardAutoPayTabText,
      TextView cardOpenRecordHelp, ImageView cardOpenRecordImageBack, Guideline cardOpenRecordLine,
      ViewPager2 cardOpenRecordPager, ConstraintLayout cardOpenRecordSpace,
      View cardOpenRecordTabDividing, View cardOpenRecordTabLine, TextView cardOpenRecordTabText,
      TextView cardOpenRecordTitle, View cardOpenRecordTitleDividing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAutoPayTabLine = cardAutoPayTabLine;
    this.cardAutoPayTabText = cardAutoPayTabText;
    this.cardOpenRecordHelp = cardOpenRecordHelp;
    this.cardOpenRecordImageBack = cardOpenRecordImageBack;
    this.cardOpenRecordLine = cardOpenRecordLine;
    this.cardOpenRecordPager = cardOpenRecordPager;
    this.cardOpenRecordSpace = cardOpenRecordSpace;
    this.cardOpenRecordTabDividing = cardOpenRecordTabDividing;
    this.cardOpenRecordTabLine = cardOpenRecordTabLine;
    this.cardOpenRecordTabText = cardOpenRecordTabText;
    this.cardOpenRecordTitle = cardOpenRecordTitle;
    this.cardOpenRecordTitleDividing = cardOpenRecordTitleDividing;
  }

  /**
   * Binds an already inflated view using the default component; the view must be this layout's
   * root.
   */
  public static ActivityCardOpenRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the result to root, which then must not be null.
   */
  @NonNull
  public static ActivityCardOpenRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardOpenRecordListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id resolves to this binding type.
    return (ActivityCardOpenRecordListBinding)bind(component, view, R.layout.activity_card_open_record_list);
  }

  @Deprecated
  @NonNull
  public static ActivityCardOpenRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardOpenRecordListBinding>inflateInternal(inflater, R.layout.activity_card_open_record_list, root, attachToRoot, component);
  }

  /**
   * Inflates unattached, with no parent to supply layout params.
   */
  @NonNull
  public static ActivityCardOpenRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardOpenRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardOpenRecordListBinding>inflateInternal(inflater, R.layout.activity_card_open_record_list, null, false, component);
  }
}

/*
 * Holds typed references to the twenty-one views of the viewer_subscription layout that have ids,
 * so callers reach them without findViewById. The subclass constructor passes each view from its
 * slot in the mapped array into this constructor, in parameter order. inflate and bind create or
 * attach the binding through ViewDataBinding with DataBindingUtil's default component.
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

/** Binding for the viewer_subscription layout (its generated class was not in the sources). */
public abstract class ViewerSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView dalvoLixHead1;

  @NonNull
  public final android.widget.ImageView dalvoLixHead2;

  @NonNull
  public final android.widget.ImageView dalvoLixHead3;

  @NonNull
  public final android.widget.LinearLayout dalvoLixHeadContainer;

  @NonNull
  public final android.widget.ImageView dalvoLixIcon;

  @NonNull
  public final android.widget.RelativeLayout dalvoLixRoot;

  @NonNull
  public final android.widget.TextView dalvoLixText;

  @NonNull
  public final android.widget.ImageView gifBtn;

  /**
   * Typed as a plain View, so only View members are available without a cast; the same holds for
   * hasPopSpace2.
   */
  @NonNull
  public final android.view.View hasPopSpace;

  @NonNull
  public final android.view.View hasPopSpace2;

  @NonNull
  public final android.widget.RelativeLayout newPopTextRoot;

  @NonNull
  public final android.widget.TextView progressDesc;

  @NonNull
  public final android.widget.TextView progressTitle;

  @NonNull
  public final android.widget.TextView ticketDesc;

  @NonNull
  public final android.widget.TextView ticketPopText;

  /**
   * Any progress value on this bar comes from callers, as the binding has no variables and sets
   * none.
   */
  @NonNull
  public final android.widget.ProgressBar ticketProgressBar;

  @NonNull
  public final android.widget.TextView ticketProgressBtn;

  @NonNull
  public final android.widget.FrameLayout ticketProgressBtnLayout;

  @NonNull
  public final android.widget.RelativeLayout ticketProgressLayout;

  @NonNull
  public final android.widget.ImageView triangleIcon;

  /**
   * Found by the id viewer_favorite_button; every other field has the same name as its id.
   */
  @NonNull
  public final android.widget.Button viewerFavoriteButton;

  /**
   * Every view argument is stored unchanged in its final field, so a binding keeps the same views
   * for its whole life. _localFieldCount is the number of observed fields, which the subclass
   * passes as 0.
   */
  protected ViewerSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView dalvoLixHead1, android.widget.ImageView dalvoLixHead2, android.widget.ImageView dalvoLixHead3, android.widget.LinearLayout dalvoLixHeadContainer, android.widget.ImageView dalvoLixIcon, android.widget.RelativeLayout dalvoLixRoot, android.widget.TextView dalvoLixText, android.widget.ImageView gifBtn, android.view.View hasPopSpace, android.view.View hasPopSpace2, android.widget.RelativeLayout newPopTextRoot, android.widget.TextView progressDesc, android.widget.TextView progressTitle, android.widget.TextView ticketDesc, android.widget.TextView ticketPopText, android.widget.ProgressBar ticketProgressBar, android.widget.TextView ticketProgressBtn, android.widget.FrameLayout ticketProgressBtnLayout, android.widget.RelativeLayout ticketProgressLayout, android.widget.ImageView triangleIcon, android.widget.Button viewerFavoriteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dalvoLixHead1 = dalvoLixHead1;
    this.dalvoLixHead2 = dalvoLixHead2;
    this.dalvoLixHead3 = dalvoLixHead3;
    this.dalvoLixHeadContainer = dalvoLixHeadContainer;
    this.dalvoLixIcon = dalvoLixIcon;
    this.dalvoLixRoot = dalvoLixRoot;
    this.dalvoLixText = dalvoLixText;
    this.gifBtn = gifBtn;
    this.hasPopSpace = hasPopSpace;
    this.hasPopSpace2 = hasPopSpace2;
    this.newPopTextRoot = newPopTextRoot;
    this.progressDesc = progressDesc;
    this.progressTitle = progressTitle;
    this.ticketDesc = ticketDesc;
    this.ticketPopText = ticketPopText;
    this.ticketProgressBar = ticketProgressBar;
    this.ticketProgressBtn = ticketProgressBtn;
    this.ticketProgressBtnLayout = ticketProgressBtnLayout;
    this.ticketProgressLayout = ticketProgressLayout;
    this.triangleIcon = triangleIcon;
    this.viewerFavoriteButton = viewerFavoriteButton;
  }

  @NonNull
  public static ViewerSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is offered here. The cast holds because inflateInternal builds
    // whatever binding the viewer_subscription layout maps to.
    return (ViewerSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewer_subscription, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewerSubscriptionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from viewer_subscription. The layout id selects the binding,
    // and the cast assumes the view came from that layout.
    return (ViewerSubscriptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewer_subscription);
  }
}

/*
 * Declares the two ImageViews of promotion_reward_holder, a background and a button, and the
 * static ways to get a binding for that layout. inflate creates a new tree from the layout, and
 * bind wraps a view already inflated from it. Both use the default component, and the layout id
 * picks the concrete binding class. Fields are set once in the constructor.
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

/** Typed view references for promotion_reward_holder. */
public abstract class PromotionRewardHolderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView rewardBg;

  @NonNull
  public final android.widget.ImageView rewardBtn;

  protected PromotionRewardHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView rewardBg, android.widget.ImageView rewardBtn) {
    // The subclass passes 0 here because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardBg = rewardBg;
    this.rewardBtn = rewardBtn;
  }

  @NonNull
  public static PromotionRewardHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false and root is given, root only supplies layout params for the new
    // tree.
    return (PromotionRewardHolderBinding) inflateInternal(inflater, R.layout.promotion_reward_holder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromotionRewardHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  public static PromotionRewardHolderBinding bind(@NonNull View view) {
    // The view must come from promotion_reward_holder, since that layout id selects the binding
    // class.
    return (PromotionRewardHolderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.promotion_reward_holder);
  }
}

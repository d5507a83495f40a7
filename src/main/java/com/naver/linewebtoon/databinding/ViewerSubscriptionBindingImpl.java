/*
 * Fills ViewerSubscriptionBinding from a viewer_subscription view tree. The static table gives
 * each id a slot, and mapBindings finds the views into a 22-slot array. The constructor then casts
 * slots 1 to 21 into the base class fields in order. There are no variables or observed fields, so
 * after the constructor's invalidateAll the pending rebind only clears the dirty flag.
 */
package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding body for viewer_subscription: no variables; views are found by id. */
public class ViewerSubscriptionBindingImpl extends ViewerSubscriptionBinding {

  /**
   * Maps each id to a slot. Slot 0 is the root, so the 21 ids take slots 1 to 21 and the size
   * passed to mapBindings is 22.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.dalvoLixHead1, 1);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.dalvoLixHead2, 2);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.dalvoLixHead3, 3);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.dalvoLixHeadContainer, 4);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.dalvoLixIcon, 5);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.dalvoLixRoot, 6);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.dalvoLixText, 7);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.gifBtn, 8);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.hasPopSpace, 9);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.hasPopSpace2, 10);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.newPopTextRoot, 11);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.progressDesc, 12);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.progressTitle, 13);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.ticketDesc, 14);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.ticketPopText, 15);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.ticketProgressBar, 16);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.ticketProgressBtn, 17);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.ticketProgressBtnLayout, 18);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.ticketProgressLayout, 19);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.triangleIcon, 20);
    // The one id written in snake case; its slot, 21, becomes viewerFavoriteButton.
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.viewer_favorite_button, 21);
  }

  /**
   * All bits stay set until invalidateAll in the constructor sets the value to 0x1. Either way,
   * hasPendingBindings reports true until executeBindings clears it.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ViewerSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  private ViewerSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type of its slot in the layout, and the slot order follows the
    // base constructor's parameters. For example, slot 16 is the ProgressBar and slot 21 the
    // Button.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.RelativeLayout) bindings[6], (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[8], (android.view.View) bindings[9], (android.view.View) bindings[10], (android.widget.RelativeLayout) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15], (android.widget.ProgressBar) bindings[16], (android.widget.TextView) bindings[17], (android.widget.FrameLayout) bindings[18], (android.widget.RelativeLayout) bindings[19], (android.widget.ImageView) bindings[20], (android.widget.Button) bindings[21]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id, so no variable is taken.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

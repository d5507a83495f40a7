/*
 * Builds the recharge dialog binding from its inflated tree. mapBindings fills a six-slot array:
 * the root at 0, and the back icon, list, a RelativeLayout, a hint text and a number text at slots
 * 1 to 5. The constructor casts each slot into the parent's fields and tags the root with this
 * binding. With no variables, the rebind cycle only sets and clears a dirty flag.
 */
package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding body for recharge_dialog: no variables; views are found by id. */
public class RechargeDialogBindingImpl extends RechargeDialogBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Five ids at slots 1 to 5, plus the root at slot 0, give the size 6 passed to mapBindings.
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.icBack, 1);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.recyclerview, 2);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.rlRoot, 3);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.tvHint, 4);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.tvNumb, 5);
  }

  /**
   * Every bit starts set, so the binding reads as dirty before its first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public RechargeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private RechargeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow slot order 1 to 5; slots 4 and 5 are both TextViews, so swapping them would
    // compile and run but mix up the hint and number views.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.RelativeLayout) bindings[3],
        (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Runs after the root's tag is cleared, and stores this binding on the root for later bind
    // calls.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Collapses the flag to one bit, which is enough because there are no variables to track.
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
    // No variable ids exist here, so every set is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing to bind, so this only resets the pending state.
      mDirtyFlags = 0;
    }
  }
}

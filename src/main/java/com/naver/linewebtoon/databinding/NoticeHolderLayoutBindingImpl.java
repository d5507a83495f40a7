/*
 * Builds the notice holder binding from an existing view tree. mapBindings fills a two-slot array
 * with the root at 0 and noticeText at 1. The constructor passes the TextView up and tags the root
 * with this binding. There are no variables, so setVariable refuses every id, and executeBindings
 * only clears the dirty flag that invalidateAll set.
 */
package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding body for notice_holder_layout: no variables; views are found by id. */
public class NoticeHolderLayoutBindingImpl extends NoticeHolderLayoutBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The single id takes slot 1 because slot 0 is the root, which is why mapBindings is asked for
    // 2 slots.
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.noticeText, 1);
  }

  /**
   * Every bit starts set, so the binding reads as dirty until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public NoticeHolderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private NoticeHolderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // The root's own tag was cleared just above, and setRootTag then stores this binding there so
    // a later bind finds it.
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
    // Returning false tells the caller that no variable with this id exists here.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No view depends on data, so a rebind only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }
}

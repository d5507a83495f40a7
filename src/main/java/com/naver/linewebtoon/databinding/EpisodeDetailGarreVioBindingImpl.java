/*
 * Completes the episode_detail_garre_vio binding. Six view ids map to array slots, mapBindings
 * fills the array, and the private constructor passes the views to the parent in the parent's own
 * order. No variable or expression is bound, so the dirty-flag word only marks whether a pass is
 * pending, and executeBindings just clears it.
 */
package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding body for episode_detail_garre_vio: no variables; views are found by id. */
public class EpisodeDetailGarreVioBindingImpl extends EpisodeDetailGarreVioBinding {

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, so the ids run from 1 to 6 in this order.
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.dalvoLixHeadContainer, 1);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.dalvoLixHead1, 2);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.dalvoLixHead2, 3);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.dalvoLixHead3, 4);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.weekRank, 5);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.voteBtn, 6);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public EpisodeDetailGarreVioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus six mapped views, with no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private EpisodeDetailGarreVioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order. Slot 1, the container, goes fourth, and slot 6,
    // voteBtn, goes fifth, ahead of weekRank from slot 5.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5]);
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

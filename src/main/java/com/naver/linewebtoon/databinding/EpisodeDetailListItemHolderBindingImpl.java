/*
 * Fills EpisodeDetailListItemHolderBinding from an inflated view. mapBindings places nine views by
 * id into slots 1 to 9 and the root into slot 0. The private constructor then hands them to the
 * superclass in its parameter order, not in slot order. With no variables or observed fields, the
 * binding work is only the dirty-flag cycle.
 */
package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding body for episode_detail_list_item_holder: no variables; views are found by id. */
public class EpisodeDetailListItemHolderBindingImpl extends EpisodeDetailListItemHolderBinding {

  /**
   * Id-to-slot table: episodeThumbnail goes to slot 1 and so on, up to episodeMusicIcon at slot 9.
   * That gives mapBindings an array of 10.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.episodeThumbnail, 1);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.episodeTitleName, 2);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.episodeTime, 3);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.episodeRemainTime, 4);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.titleBadgeIcon, 5);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.waitForFreeIcon, 6);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.statusIcon, 7);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.lastReadView, 8);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.episodeMusicIcon, 9);
  }

  /**
   * Every bit is set until the constructor's invalidateAll writes 0x1. executeBindings later
   * clears it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public EpisodeDetailListItemHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private EpisodeDetailListItemHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order. For example, the second argument,
    // episodeMusicIcon, is read from slot 9, and the third, episodeRemainTime, from slot 4. The
    // root in slot 0 also becomes episodeDetailListItemRoot.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root once the root's tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Written under the same lock that hasPendingBindings and executeBindings use.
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
    // Returns false for every id, since the layout has no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag and writes to no view, so the views keep whatever the holder code sets
    // on them.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

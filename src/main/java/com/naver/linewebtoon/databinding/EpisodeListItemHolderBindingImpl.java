package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Generated body with no variables; the root ConstraintLayout sits at index 0 and has no public
 * field.
 */
public class EpisodeListItemHolderBindingImpl extends EpisodeListItemHolderBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Indexes 1 to 11 are the slots read by the private constructor; changing one needs the
    // matching cast moved.
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.thumbnail, 1);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.episodeName, 2);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.musicIcon, 3);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.statusIcon, 4);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.likeIcon, 5);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.likeText, 6);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.date, 7);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.bookMark, 8);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.waitForFreeIcon, 9);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.buyStatus, 10);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.episodeTypeIcon, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public EpisodeListItemHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root plus eleven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private EpisodeListItemHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (com.naver.linewebtoon.my.widget.WaitForFreeIcon) bindings[9]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root tag is cleared before setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules one initial pass so hasPendingBindings is true until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id although the layout declares no variables.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is reset because nothing is bound from expressions.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Generated body with no variables; the root view is the EpisodeListMainLayout at index 0.
 */
public class EpisodeListFragment2BindingImpl extends EpisodeListFragment2Binding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Indexes 1 to 15 must stay unique and below the array size passed to mapBindings.
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.episodeListTopView, 1);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.episodeListHeaderBg, 2);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.titleStatus, 3);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.allEpisodeCount, 4);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.episodeListTipsBg, 5);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.waitForFreeIcon, 6);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.activityIcon, 7);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.priorityIcon, 8);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.waitForFreeText, 9);
    // The resource id here is question_mark while the field is questionMark; the index 10 is what
    // links them.
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.question_mark, 10);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.discountRemainTime, 11);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.discountRightArrow, 12);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.recyclerView, 13);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.bookMarkBtn, 14);
    sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.orderBtn, 15);
  }

  public EpisodeListFragment2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: index 0 for the root plus the fifteen views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private EpisodeListFragment2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.view.View) bindings[2]
        , (com.naver.linewebtoon.cn.episode.widget.EpisodeListMainLayout) bindings[0]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (com.naver.linewebtoon.my.widget.WaitForFreeIcon) bindings[6]
        , (android.widget.TextView) bindings[9]
        );
    // The root is both a field and index 0, so clearing its tag here covers the layout root.
    this.episodeListMainLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Single flag bit; there are no variables to track.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions, a rebind only resets the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

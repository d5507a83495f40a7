package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.ui.LoadingView;

/**
 * Activity layout without bound expressions; the root frame has no id, so it is kept in
 * mboundView0.
 */
public class EpisodeDetailActivityLayoutBindingImpl extends EpisodeDetailActivityLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits set so the first check reports pending bindings.
   */
  private long mDirtyFlags = -1L;

  /**
   * Root view from slot 0, kept separately because the base class has no field for it.
   */
  @NonNull
  private final FrameLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 17 set the indexes used in the private constructor; slot 0 stays the root.
    sViewsWithIds.put(R.id.backgroundImg, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.backBtnWhite, 3);
    sViewsWithIds.put(R.id.shareBtnWhite, 4);
    sViewsWithIds.put(R.id.episodeDetailTitleLayout, 5);
    sViewsWithIds.put(R.id.backBtnBlack, 6);
    sViewsWithIds.put(R.id.topSubscribeBtn, 7);
    sViewsWithIds.put(R.id.topShareBtn, 8);
    sViewsWithIds.put(R.id.first_episode_layout, 9);
    sViewsWithIds.put(R.id.fist_episode_img, 10);
    sViewsWithIds.put(R.id.first_episode_title_name, 11);
    sViewsWithIds.put(R.id.first_episode_read_btn, 12);
    sViewsWithIds.put(R.id.episode_list_float_layout, 13);
    sViewsWithIds.put(R.id.episode_list_float_img, 14);
    sViewsWithIds.put(R.id.episode_list_float_text, 15);
    sViewsWithIds.put(R.id.episodeDetailLoading, 16);
    sViewsWithIds.put(R.id.episode_list_container, 17);
  }

  public EpisodeDetailActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 18 covers the root plus seventeen id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Cleared under the lock that invalidateAll and hasPendingBindings also take.
        mDirtyFlags = 0;
    }
    // batch finished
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for any id though no variable is stored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private EpisodeDetailActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example backBtnBlack is slot 6, loading view 16 and recyclerView 2; reordering the map
    // above shifts these casts.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.naver.linewebtoon.common.ui.LoadingView) bindings[16]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Root tag cleared before setRootTag links the root view to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

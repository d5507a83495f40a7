package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.linewebtoon.cn.R;

public class EpisodeDetailAdItemBindingImpl extends EpisodeDetailAdItemBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout view ids to slots in the bindings array; the slot numbers must match the casts in
   * the private constructor below.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ms_ppl_container, 1);
    sViewsWithIds.put(R.id.ppl_image, 2);
    sViewsWithIds.put(R.id.ms_video_view, 3);
    // This id comes from the ad SDK's resources rather than the app's, so the layout's video cover
    // must use that id to be found.
    sViewsWithIds.put(com.meishu.sdk.R.id.video_cover, 4);
    sViewsWithIds.put(R.id.ms_ppl_title, 5);
    sViewsWithIds.put(R.id.ms_ppl_ad, 6);
    sViewsWithIds.put(R.id.ms_ppl_close, 7);
    sViewsWithIds.put(R.id.ms_ppl_sound, 8);
    sViewsWithIds.put(R.id.ms_pre_render_container, 9);
  }

  /**
   * Starts with all bits set so the binding counts as pending before the first invalidateAll
   * narrows it to flag 0.
   */
  private long mDirtyFlags = -1L;

  public EpisodeDetailAdItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0 plus the nine id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private EpisodeDetailAdItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, so onFieldChange is never expected to fire for this layout.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[3]
        , (com.naver.linewebtoon.common.widget.RatioImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[4]
        );
    // Clears the root's layout tag after mapping so the tag is not mistaken for a binding marker
    // later.
    this.pplVertical.setTag(null);
    setRootTag(root);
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

  /**
   * The layout declares no variables, so every id is reported as accepted without storing
   * anything.
   */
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
    // Only clears the dirty state; this layout has no expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

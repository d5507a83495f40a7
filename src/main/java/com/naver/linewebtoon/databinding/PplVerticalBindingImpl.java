package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Concrete binding with 10 slots; slot 0 is the root, pplVertical, and 1 to 9 are the id views.
 */
public class PplVerticalBindingImpl extends PplVerticalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ms_ppl_container, 1);
    sViewsWithIds.put(R.id.ppl_image, 2);
    sViewsWithIds.put(R.id.ms_video_view, 3);
    // video_cover takes its id from the com.meishu.sdk R class rather than the app's, so that id
    // has to be present in the layout.
    sViewsWithIds.put(com.meishu.sdk.R.id.video_cover, 4);
    sViewsWithIds.put(R.id.ms_ppl_title, 5);
    sViewsWithIds.put(R.id.ms_ppl_ad, 6);
    sViewsWithIds.put(R.id.ms_ppl_sound, 7);
    sViewsWithIds.put(R.id.ms_ppl_close, 8);
    sViewsWithIds.put(R.id.ms_pre_render_container, 9);
  }

  public PplVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The 10 must cover the highest slot number, 9, plus one.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PplVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (com.naver.linewebtoon.common.widget.RatioImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            );
        // The root is slot 0, pplVertical itself, so its tag is cleared through that field.
        this.pplVertical.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // The only flag is 0x1; with no variables and no includes, a rebind has nothing to
              // do.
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
      // Nothing is observed, so no field change ever makes this binding dirty.
      return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          // Binding does nothing here except clear the flags.
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}

package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Share dialog with no bound expressions; the root ConstraintLayout sits in slot 0.
 */
public class DialogShareV2BindingImpl extends DialogShareV2Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits set so bindings count as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 9 here fix the indexes read in the private constructor.
    sViewsWithIds.put(R.id.share_qq_instance_msg, 1);
    sViewsWithIds.put(R.id.share_qq, 2);
    sViewsWithIds.put(R.id.share_wechat, 3);
    sViewsWithIds.put(R.id.share_moment, 4);
    sViewsWithIds.put(R.id.share_weibo, 5);
    sViewsWithIds.put(R.id.share_download, 6);
    sViewsWithIds.put(R.id.share_copy, 7);
    sViewsWithIds.put(R.id.share_more, 8);
    sViewsWithIds.put(R.id.button_negative, 9);
  }

  public DialogShareV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 10 is the root plus nine id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing under the lock pairs with invalidateAll setting the flag.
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
      // Accepts any variable id without storing it, since the layout declares none.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private DialogShareV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Button is slot 9, copy 7, download 6, moment 4, more 8, qq 2, qq message 1, container 0,
    // wechat 3, weibo 5.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    // Root tag cleared, then the binding is attached to root and a first rebind is requested.
    this.shareSnsContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

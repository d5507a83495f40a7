package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Concrete binding for pay_dialog_package_item. The root sits in slot 0, and the text and tips
 * views sit in slots 1 and 2.
 */
public class PayDialogPackageItemBindingImpl extends PayDialogPackageItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 and 2. The root in slot 0 is found without an id entry.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.pay_dialog_package_item_text, 1);
      sViewsWithIds.put(R.id.pay_dialog_package_item_tips, 2);
  }

  private long mDirtyFlags = -1L;

  public PayDialogPackageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The size 3 equals the root plus the two id-mapped views. It must grow if more slots are
      // added.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  /**
   * The cast indices must match the slots in sViewsWithIds.
   */
  private PayDialogPackageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root tag before setRootTag stores the binding on it.
        this.payDialogPackageItemRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one empty binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to the flags are made under this object's lock.
        synchronized(this) {
                mDirtyFlags = 1L;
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
     * No variables exist, so every id is accepted and ignored.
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

    /**
     * Only resets the dirty flags, because there are no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

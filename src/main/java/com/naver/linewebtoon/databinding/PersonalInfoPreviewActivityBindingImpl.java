package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Concrete binding for the preview layout, with 6 slots: 0 is the root LinearLayout, 1 is the
 * included title, and 2 to 5 are the account fields.
 */
public class PersonalInfoPreviewActivityBindingImpl extends PersonalInfoPreviewActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The count of 6 must match the size passed to mapBindings in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"main_title_layout"}, new int[] {1}, new int[] {R.layout.main_title_layout});
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here have to match the indices the constructor casts.
    sViewsWithIds.put(R.id.accountName, 2);
    sViewsWithIds.put(R.id.accountNickName, 3);
    sViewsWithIds.put(R.id.accountPhone, 4);
    sViewsWithIds.put(R.id.accountRegisterTime, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public PersonalInfoPreviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PersonalInfoPreviewActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.naver.linewebtoon.databinding.MainTitleLayoutBinding) bindings[1]
        );
    // Makes the title a child binding, so its invalidations come back through onFieldChange case
    // 0.
    setContainedBinding(this.appInfoTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the flag for a full refresh of this binding; 0x1 is kept for child changes.
        mDirtyFlags = 0x2L;
    }
    appInfoTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Counts as pending when only the included title has work left to do.
    if (appInfoTitle.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    appInfoTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAppInfoTitle((com.naver.linewebtoon.databinding.MainTitleLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAppInfoTitle(com.naver.linewebtoon.databinding.MainTitleLayoutBinding AppInfoTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // A whole-child change (fieldId 0) marks flag 0 and asks for a rebind.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are reset before binding the child, so a change made at the same time is not
      // lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(appInfoTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): appInfoTitle
      flag 1 (0x2L): null
    flag mapping end*/
}

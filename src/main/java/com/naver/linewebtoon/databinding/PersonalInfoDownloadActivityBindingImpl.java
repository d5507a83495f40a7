package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Concrete binding for the download layout. The tree has 12 tagged slots: 0 is the root
 * ConstraintLayout, 1 is the included title, and 2 to 11 are the id views.
 */
public class PersonalInfoDownloadActivityBindingImpl extends PersonalInfoDownloadActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slot count of 12 has to match the array size passed to mapBindings, or a lookup by index
    // will run past the end.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The included main_title_layout goes into slot 1 under the root in slot 0; that slot index is
    // what the constructor casts to MainTitleLayoutBinding.
    sIncludes.setIncludes(0, new String[] {"main_title_layout"}, new int[] {1}, new int[] {R.layout.main_title_layout});
    sViewsWithIds = new SparseIntArray();
    // Each id is mapped to the array slot the constructor reads from; if one changes and the other
    // does not, the wrong view gets cast.
    sViewsWithIds.put(R.id.downloadContent, 2);
    sViewsWithIds.put(R.id.downloadContentLayout, 3);
    sViewsWithIds.put(R.id.personalInfo, 4);
    sViewsWithIds.put(R.id.personalInfoDesc, 5);
    sViewsWithIds.put(R.id.receiveEmailText, 6);
    sViewsWithIds.put(R.id.emailInputLayout, 7);
    sViewsWithIds.put(R.id.emailText, 8);
    sViewsWithIds.put(R.id.emailInput, 9);
    sViewsWithIds.put(R.id.downloadTips, 10);
    sViewsWithIds.put(R.id.applyDownload, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public PersonalInfoDownloadActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private PersonalInfoDownloadActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the parent constructor's parameters, not the slot numbers.
    super(bindingComponent, root, 1
        , (com.naver.linewebtoon.databinding.MainTitleLayoutBinding) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.EditText) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // Registers the included binding as a child, so its changes mark this binding dirty through
    // onFieldChange local field 0.
    setContainedBinding(this.appInfoTitle);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root so a later bind on this view does not treat it as already bound.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 (0x2) stands for "everything"; flag 0 is left for changes in the child binding.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full rebind also refreshes the title.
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
    // A change pending only in the included title still counts as pending here.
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
    // Passes the owner on so the included binding can observe LiveData as well.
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
  /**
   * Only fieldId 0, a change to the whole child, sets flag 0; other field ids are left to the
   * child to handle.
   */
  private boolean onChangeAppInfoTitle(com.naver.linewebtoon.databinding.MainTitleLayoutBinding AppInfoTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the child runs, so a change that arrives while it runs marks the
      // binding dirty again.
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

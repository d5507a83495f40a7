package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.linewebtoon.cn.R;

/**
 * Binding with no variables. It only tracks the three included bindings and forwards rebinds,
 * lifecycle and invalidation to them.
 */
public class ActivityVipCardOpenBindingImpl extends ActivityVipCardOpenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 25 is the number of view slots and must equal the count passed to mapBindings below; slots 0
    // to 24 are the indexes used in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    // The include in slot 0 (the root) fills slot 4 with retry_on_error; the includes in slot 1
    // fill slots 2 and 3. The string names, slot numbers and layouts run in parallel arrays and
    // must stay the same length and order.
    sIncludes.setIncludes(0, 
      new String[] {"retry_on_error"},new int[] {4},new int[] {R.layout.retry_on_error});
    sIncludes.setIncludes(1, 
      new String[] {"adapter_vip_benefit_holder_old_open_head","activity_vip_card_benefit_item"},new int[] {2,3},new int[] {R.layout.adapter_vip_benefit_holder_old_open_head,R.layout.activity_vip_card_benefit_item});
    // Views that have an id but no expression get fixed slots 5 to 24, which the constructor casts
    // by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vipCardOpenSpace, 5);
    sViewsWithIds.put(R.id.vipCardOpenImageBack, 6);
    sViewsWithIds.put(R.id.vipCardOpenTitle, 7);
    sViewsWithIds.put(R.id.vipCardOpenHelp, 8);
    sViewsWithIds.put(R.id.cardOpenTitleDividing, 9);
    sViewsWithIds.put(R.id.vipCardOpenContentRoot, 10);
    sViewsWithIds.put(R.id.vipCardLine1, 11);
    sViewsWithIds.put(R.id.vipCardLine2, 12);
    sViewsWithIds.put(R.id.cardOpenCardScroll, 13);
    sViewsWithIds.put(R.id.cardOpenCardParent, 14);
    sViewsWithIds.put(R.id.cardOpenCardDescText, 15);
    sViewsWithIds.put(R.id.cardOpenCardPrivacyIcon, 16);
    sViewsWithIds.put(R.id.cardOpenCardPrivacyText, 17);
    sViewsWithIds.put(R.id.cardOpenCardSubmit, 18);
    sViewsWithIds.put(R.id.cardOpenCardMidSpace, 19);
    sViewsWithIds.put(R.id.cardOpenCardBenefitDesc, 20);
    sViewsWithIds.put(R.id.cardOpenCardBenefitAutoPayDesc, 21);
    sViewsWithIds.put(R.id.vipCardOpenDistance, 22);
    sViewsWithIds.put(R.id.cardOpenCardBenefitChargePrivacy, 23);
    sViewsWithIds.put(R.id.cardOpenCardBenefitVipSeriesPrivacy, 24);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts all bits set so the binding counts as dirty until invalidateAll in the constructor
   * narrows it to 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityVipCardOpenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityVipCardOpenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the local field count, one per included binding watched through onFieldChange (ids 0 to
    // 2).
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[20]
        , (com.naver.linewebtoon.databinding.ActivityVipCardBenefitItemBinding) bindings[3]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[15]
        , (com.naver.linewebtoon.databinding.AdapterVipBenefitHolderOldOpenHeadBinding) bindings[2]
        , (android.view.View) bindings[19]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.HorizontalScrollView) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (com.naver.linewebtoon.databinding.RetryOnErrorBinding) bindings[4]
        , (android.view.View) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.view.View) bindings[22]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    // Registers the includes as children so that later rebinds of this binding reach them.
    setContainedBinding(this.cardOpenCardBenefitLayout);
    setContainedBinding(this.cardOpenCardInfo);
    setContainedBinding(this.cardOpenRetryOnError);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags that layout inflation set stops a later bind of this view tree from seeing
    // it as unbound.
    this.mboundView0.setTag(null);
    this.vipCardOpenContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the "everything" bit from the flag map; the includes are invalidated one by one
        // because this binding does not fan out through its own flags.
        mDirtyFlags = 0x8L;
    }
    cardOpenCardInfo.invalidateAll();
    cardOpenCardBenefitLayout.invalidateAll();
    cardOpenRetryOnError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if this binding or any included binding still needs a pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (cardOpenCardInfo.hasPendingBindings()) {
        return true;
    }
    if (cardOpenCardBenefitLayout.hasPendingBindings()) {
        return true;
    }
    if (cardOpenRetryOnError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so this returns true for any id and ignores the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    cardOpenCardInfo.setLifecycleOwner(lifecycleOwner);
    cardOpenCardBenefitLayout.setLifecycleOwner(lifecycleOwner);
    cardOpenRetryOnError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the 0x1/0x2/0x4 bits in the flag map at the end of the class; any other
    // id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeCardOpenCardBenefitLayout((com.naver.linewebtoon.databinding.ActivityVipCardBenefitItemBinding) object, fieldId);
      case 1 :
        return onChangeCardOpenRetryOnError((com.naver.linewebtoon.databinding.RetryOnErrorBinding) object, fieldId);
      case 2 :
        return onChangeCardOpenCardInfo((com.naver.linewebtoon.databinding.AdapterVipBenefitHolderOldOpenHeadBinding) object, fieldId);
    }
    return false;
  }
  // fieldId 0 is BR._all
  private boolean onChangeCardOpenCardBenefitLayout(ActivityVipCardBenefitItemBinding CardOpenCardBenefitLayout, int fieldId) {
    // Only a change to the whole included binding (field 0) marks it dirty; other field ids report
    // no change.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCardOpenRetryOnError(RetryOnErrorBinding CardOpenRetryOnError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCardOpenCardInfo(AdapterVipBenefitHolderOldOpenHeadBinding CardOpenCardInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the includes run, so a change raised during their pass is kept
      // for the next rebind.
      mDirtyFlags = 0;
    }
    executeBindingsOn(cardOpenCardInfo);
    executeBindingsOn(cardOpenCardBenefitLayout);
    executeBindingsOn(cardOpenRetryOnError);
  }
  /* flag mapping
      flag 0 (0x1L): cardOpenCardBenefitLayout
      flag 1 (0x2L): cardOpenRetryOnError
      flag 2 (0x4L): cardOpenCardInfo
      flag 3 (0x8L): null
    flag mapping end*/
}

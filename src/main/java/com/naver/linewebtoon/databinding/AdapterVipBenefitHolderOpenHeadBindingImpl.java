package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.linewebtoon.cn.R;

/**
 * The open-head layout whose slot 1 is a ConstraintLayout containing an included top layout, which
 * lives in slot 2.
 */
public class AdapterVipBenefitHolderOpenHeadBindingImpl extends AdapterVipBenefitHolderOpenHeadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 13 must match the count given to mapBindings: slots 0 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include lives inside slot 1, and its binding goes into slot 2.
        sIncludes.setIncludes(1
            , new String[] {"adapter_vip_fragment_top"}
            , new int[] {2}
            , new int[] {R.layout.adapter_vip_fragment_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vipCardBenefitHeadImage, 3);
        sViewsWithIds.put(R.id.vipCardBenefitHeadName, 4);
        sViewsWithIds.put(R.id.vipCardBenefitHeadTime, 5);
        sViewsWithIds.put(R.id.vipCardBenefitHeadContinuePay, 6);
        sViewsWithIds.put(R.id.vipCardBenefitTicketParent, 7);
        sViewsWithIds.put(R.id.vipCardBenefitTicketName, 8);
        sViewsWithIds.put(R.id.vipCardBenefitTicketNumber, 9);
        sViewsWithIds.put(R.id.vipCardBenefitTicketTime, 10);
        sViewsWithIds.put(R.id.vipCardBenefitTicketArrow, 11);
        sViewsWithIds.put(R.id.vipCardBenefitTicketGroup, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public AdapterVipBenefitHolderOpenHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterVipBenefitHolderOpenHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, number 0, for the included binding, so its changes
        // reach onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (AdapterVipFragmentTopBinding) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[11]
            , (Group) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[7]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vipCardBenefitHeadItem.setTag(null);
        // Links the child binding to this one so that changes to the child mark this binding
        // dirty.
        setContainedBinding(this.vipCardBenefitHeadSpace);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" flag; 0x1 is kept for changes from the included binding.
                mDirtyFlags = 0x2L;
        }
        vipCardBenefitHeadSpace.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child binding runs on its own, so pending work there counts as pending here too.
        if (vipCardBenefitHeadSpace.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included top binding, registered by setContainedBinding.
                return onChangeVipCardBenefitHeadSpace((AdapterVipFragmentTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipCardBenefitHeadSpace(AdapterVipFragmentTopBinding VipCardBenefitHeadSpace, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a change to the whole child binding; it sets flag 0x1 so the next pass
            // runs.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding does not get the owner by itself; without this, LiveData inside it
        // would not be watched.
        this.vipCardBenefitHeadSpace.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared so that the included layout is also brought up to date
        // in the same pass.
        executeBindingsOn(vipCardBenefitHeadSpace);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipCardBenefitHeadSpace
        flag 1 (0x2L): null
    flag mapping end*/
}

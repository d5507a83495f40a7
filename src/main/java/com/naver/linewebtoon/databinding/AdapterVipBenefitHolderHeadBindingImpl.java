package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.naver.linewebtoon.cn.R;

/**
 * Head binding. It has no variables of its own, but it watches the included benefit item binding
 * and forwards lifecycle, invalidation and execution to it.
 */
public class AdapterVipBenefitHolderHeadBindingImpl extends AdapterVipBenefitHolderHeadBinding  {

    // flag 0 (0x1L): vipCardBenefitItem
    private long mDirtyFlags = -1L;
    /**
     * Describes the include inside the root (index 0). The layout name maps to binding slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots: root 0, include 1, header 2, detail 3. This must equal the size passed to
        // mapBindings.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"activity_vip_card_benefit_item"},
            new int[] {1},
            new int[] {R.layout.activity_vip_card_benefit_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vipCardBenefitHeader, 2);
        sViewsWithIds.put(R.id.vipCardBenefitDetail, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public AdapterVipBenefitHolderHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Must stay at least the highest slot plus one (3 + 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterVipBenefitHolderHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observed field 0 for the included binding. onFieldChange
        // relies on that number.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (ActivityVipCardBenefitItemBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child so it rebinds with this binding and shares its lifecycle handling.
        setContainedBinding(this.vipCardBenefitItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 belongs to the included binding, so 0x2 is the catch-all bit. Both
                // invalidate through the child call below.
                mDirtyFlags = 0x2L;
        }
        vipCardBenefitItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included layout counts as pending here, even when this binding's own
        // flags are clear.
        if (vipCardBenefitItem.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner.
        vipCardBenefitItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the included binding registered through the local field count, is watched.
        switch (localFieldId) {
            case 0 :
                return onChangeVipCardBenefitItem((ActivityVipCardBenefitItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipCardBenefitItem(ActivityVipCardBenefitItemBinding VipCardBenefitItem, int fieldId) {
        // Field id 0 means the whole child changed, so the include's bit is set. Narrower changes
        // return false and leave the flags as they are.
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
            // Flags are cleared under the lock before the child runs. A change that arrives during
            // the child pass then marks this binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(vipCardBenefitItem);
    }
}

package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.linewebtoon.cn.R;

/**
 * Concrete binding for the benefit item layout; it holds no includes and no observable fields.
 */
public class ActivityVipCardBenefitItemBindingImpl extends ActivityVipCardBenefitItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so id-mapped views start right after the root in slot 1.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are bindings-array slots; the constructor's casts rely on each one.
        sViewsWithIds.put(R.id.vipCardBenefitItemLine1, 1);
        sViewsWithIds.put(R.id.vipCardBenefitItemTitle, 2);
        sViewsWithIds.put(R.id.vipCardBenefitItemCardParent1, 3);
        sViewsWithIds.put(R.id.vipCardBenefitItemCardFirst1, 4);
        sViewsWithIds.put(R.id.vipCardBenefitItemCardSecond1, 5);
        sViewsWithIds.put(R.id.vipCardBenefitItemCardParent, 6);
        sViewsWithIds.put(R.id.vipCardBenefitItemCardFirst, 7);
        sViewsWithIds.put(R.id.vipCardBenefitItemCardSecond, 8);
        sViewsWithIds.put(R.id.vipCardBenefitItemCardThird, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVipCardBenefitItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers slot 0 for the root plus slots 1 to 9 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVipCardBenefitItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag keeps the layout's tag from being read again as a binding marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit, since nothing else can mark this binding dirty.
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
        // No variables exist, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data; a rebind only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

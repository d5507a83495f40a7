package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Concrete binding for vip_card_fragment; it declares no variables and only forwards lifecycle and
 * rebind work to the included retry binding.
 */
public class VipCardFragmentBindingImpl extends VipCardFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the total number of bound slots: root, the include, and six views with ids,
        // matching indices 0 to 7 below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits under the root at slot 0 and is stored in slot 1 as a
        // RetryOnErrorBinding.
        sIncludes.setIncludes(0, 
            new String[] {"retry_on_error"},
            new int[] {1},
            new int[] {R.layout.retry_on_error});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings[] indices read in the constructor; changing one
        // without the other casts the wrong view.
        sViewsWithIds.put(R.id.vipCardBenefitRecyclerView, 2);
        sViewsWithIds.put(R.id.vipCardBenefitFirstPay, 3);
        sViewsWithIds.put(R.id.vipCardBenefitFirstPayLine, 4);
        sViewsWithIds.put(R.id.vipCardBenefitSecondPayLine, 5);
        sViewsWithIds.put(R.id.vipCardBenefitFirstPayText, 6);
        sViewsWithIds.put(R.id.vipCardBenefitFirstPayText2, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VipCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an 8-entry array that the private constructor
        // consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VipCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included binding, tracked as
        // local field 0.
        super(bindingComponent, root, 1
            , (com.naver.linewebtoon.databinding.RetryOnErrorBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // Registers the include so its changes reach onFieldChange and its bindings run with this
        // one.
        setContainedBinding(this.cardHomeRetryOnError);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag drops the layout marker used during inflation, so it is not mistaken
        // for a binding tag later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2); flag 0 is raised later by changes in the include.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, otherwise it would keep stale values after a
        // full refresh.
        cardHomeRetryOnError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so executePendingBindings covers
        // both.
        if (cardHomeRetryOnError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every id even though this layout declares no variables, so unknown
            // ids are never reported as unset.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so LiveData it observes follows this binding's
        // lifecycle.
        cardHomeRetryOnError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is cardHomeRetryOnError, as set up by the count of 1 in the
                // constructor.
                return onChangeCardHomeRetryOnError((com.naver.linewebtoon.databinding.RetryOnErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardHomeRetryOnError(com.naver.linewebtoon.databinding.RetryOnErrorBinding CardHomeRetryOnError, int fieldId) {
        // Only field id 0 marks this binding dirty; other property ids from the include are
        // ignored.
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
            // Flags are cleared under the lock before work starts, so a change arriving during
            // execution sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; executing just drives the included binding.
        executeBindingsOn(cardHomeRetryOnError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardHomeRetryOnError
        flag 1 (0x2L): null
        flag mapping end*/
}

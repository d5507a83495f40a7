package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the VIP card benefit screen, whose only included layout is a retry_on_error block;
 * it has no variables to bind.
 */
public class ActivityVipCardBenefitBindingImpl extends ActivityVipCardBenefitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size 12 matches the count passed to mapBindings, covering slots 0 to 11 (root,
        // include, and ten id-mapped views).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The root (slot 0) includes retry_on_error, whose binding lands in slot 1; id-mapped
        // views therefore start at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"retry_on_error"},
            new int[] {1},
            new int[] {R.layout.retry_on_error});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot in the bindings array that the constructor casts; changing a
        // number here must be matched there.
        sViewsWithIds.put(R.id.vipCardBenefitRecyclerView, 2);
        sViewsWithIds.put(R.id.vipCardBenefitSpace, 3);
        sViewsWithIds.put(R.id.vipCardBenefitImageBack, 4);
        sViewsWithIds.put(R.id.vipCardBenefitTitle, 5);
        sViewsWithIds.put(R.id.vipCardBenefitDetail, 6);
        sViewsWithIds.put(R.id.vipCardBenefitFirstPay, 7);
        sViewsWithIds.put(R.id.vipCardBenefitFirstPayLine, 8);
        sViewsWithIds.put(R.id.vipCardBenefitSecondPayLine, 9);
        sViewsWithIds.put(R.id.vipCardBenefitFirstPayText, 10);
        sViewsWithIds.put(R.id.vipCardBenefitFirstPayText2, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVipCardBenefitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view count of 12 must equal the IncludedLayouts size and cover the highest slot
        // used, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVipCardBenefitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field id 0 for observing the included retry binding.
        super(bindingComponent, root, 1
            , (com.naver.linewebtoon.databinding.RetryOnErrorBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the included binding as a child so its rebinds run through this binding.
        setContainedBinding(this.cardHomeRetryOnError);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag stops a later bind on this view from mistaking it for an unbound
        // layout tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; bit 0x1 is set only when the included binding
                // reports a change.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the retry block.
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
        // Pending work in the included binding counts as pending here, so executePendingBindings
        // is not skipped.
        if (cardHomeRetryOnError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so any LiveData it observes follows this
        // screen's lifecycle.
        cardHomeRetryOnError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included retry binding; no other fields exist.
        switch (localFieldId) {
            case 0 :
                return onChangeCardHomeRetryOnError((com.naver.linewebtoon.databinding.RetryOnErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardHomeRetryOnError(com.naver.linewebtoon.databinding.RetryOnErrorBinding CardHomeRetryOnError, int fieldId) {
        // Only field id 0 (the whole-object change) dirties this binding; other field ids are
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
            // Flags are cleared before the child runs so a change raised during it schedules a
            // fresh pass.
            mDirtyFlags = 0;
        }
        // The only binding work is forwarding execution to the included retry binding.
        executeBindingsOn(cardHomeRetryOnError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

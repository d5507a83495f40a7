package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

public class ActivityAutopayNewBindingImpl extends ActivityAutopayNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to its slot in the bindings array; the numbers here must agree with
        // the indexes read in the private constructor, slot 0 being the root.
        sViewsWithIds.put(R.id.autoPaySpace, 1);
        sViewsWithIds.put(R.id.autoPayImageBack, 2);
        sViewsWithIds.put(R.id.autoPayTitle, 3);
        sViewsWithIds.put(R.id.autoPayRightText, 4);
        sViewsWithIds.put(R.id.autoPayTitleDividing, 5);
        sViewsWithIds.put(R.id.autoPayFreshLayout, 6);
        sViewsWithIds.put(R.id.autoPayRecyclerView, 7);
        sViewsWithIds.put(R.id.autopay_empty, 8);
        sViewsWithIds.put(R.id.payOrderLayout, 9);
        sViewsWithIds.put(R.id.payOrderRecyclerView, 10);
        sViewsWithIds.put(R.id.payOrderBottomLayout, 11);
        sViewsWithIds.put(R.id.payOrderCancelBtn, 12);
        sViewsWithIds.put(R.id.payOrderConfirmBtn, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAutopayNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen id-bearing views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAutopayNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because this layout observes no variables or included bindings.
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        // Lets the stub, once inflated, attach its own binding under this one so executeBindings
        // can run it.
        this.autopayEmpty.setContainingBinding(this);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind() on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; any nonzero value makes hasPendingBindings report
                // true until the next executeBindings.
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

    /**
     * No variables exist, so every id is reported as accepted and the value ignored.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work runs, so a rebind requested during
            // execution is not lost.
            mDirtyFlags = 0;
        }
        // The stub's binding is null until it is inflated, hence the null check.
        if (autopayEmpty.getBinding() != null) {
            executeBindingsOn(autopayEmpty.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

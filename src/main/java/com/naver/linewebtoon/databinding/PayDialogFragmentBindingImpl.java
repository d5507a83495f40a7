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

public class PayDialogFragmentBindingImpl extends PayDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: slot 0 is the root and slots 1 to 3 hold the included layouts, matched by
        // position to the names and layout ids in these arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"pay_dialog_fragment_dp", "pay_dialog_fragment_pay", "pay_dialog_coupon_list"},
            new int[] {1, 2, 3},
            new int[] {R.layout.pay_dialog_fragment_dp,
                R.layout.pay_dialog_fragment_pay,
                R.layout.pay_dialog_coupon_list});
        // No plain views carry ids here, only the includes.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public PayDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count must match the include table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PayDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per nested binding; their ids 0 to 2 are the ones dispatched in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.naver.linewebtoon.databinding.PayDialogCouponListBinding) bindings[3]
            , (com.naver.linewebtoon.databinding.PayDialogFragmentDpBinding) bindings[1]
            , (com.naver.linewebtoon.databinding.PayDialogFragmentPayBinding) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each nested binding so its changes are reported back to this parent.
        setContainedBinding(this.payDialogCouponLayout);
        setContainedBinding(this.payDialogDpLayout);
        setContainedBinding(this.payLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 marks a full rebind; bits 0x1, 0x2 and 0x4 are reserved for the pay, deposit
            // and coupon list bindings.
            mDirtyFlags = 0x8L;
        }
        // Invalidating only the parent would leave children with stale content, so each is
        // invalidated before the rebind is requested.
        payDialogDpLayout.invalidateAll();
        payLayout.invalidateAll();
        payDialogCouponLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in any nested binding counts as pending for the whole dialog.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (payDialogDpLayout.hasPendingBindings()) {
            return true;
        }
        if (payLayout.hasPendingBindings()) {
            return true;
        }
        if (payDialogCouponLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, so an unknown variable is accepted without effect.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children need the same owner to observe live data; otherwise they would not update with
        // this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        payDialogDpLayout.setLifecycleOwner(lifecycleOwner);
        payLayout.setLifecycleOwner(lifecycleOwner);
        payDialogCouponLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 2 are ignored and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePayLayout((com.naver.linewebtoon.databinding.PayDialogFragmentPayBinding) object, fieldId);
            case 1 :
                return onChangePayDialogDpLayout((com.naver.linewebtoon.databinding.PayDialogFragmentDpBinding) object, fieldId);
            case 2 :
                return onChangePayDialogCouponLayout((com.naver.linewebtoon.databinding.PayDialogCouponListBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all fields of the included binding changed
    private boolean onChangePayLayout(com.naver.linewebtoon.databinding.PayDialogFragmentPayBinding ObjectPayLayout, int fieldId) {
        // Any other field id is ignored and does not mark this binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayDialogDpLayout(com.naver.linewebtoon.databinding.PayDialogFragmentDpBinding ObjectPayDialogDpLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayDialogCouponLayout(com.naver.linewebtoon.databinding.PayDialogCouponListBinding ObjectPayDialogCouponLayout, int fieldId) {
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
            // Parent flags are cleared first, then each child runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(payDialogDpLayout);
        executeBindingsOn(payLayout);
        executeBindingsOn(payDialogCouponLayout);
    }
}

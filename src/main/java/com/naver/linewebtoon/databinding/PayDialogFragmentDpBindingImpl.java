package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Concrete deposit binding with no variables or observed fields.
 */
public class PayDialogFragmentDpBindingImpl extends PayDialogFragmentDpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here drive the casts in the constructor; slot 0 is the root, which becomes
        // payDialogDpLayoutRoot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_dialog_dp_layout, 1);
        sViewsWithIds.put(R.id.pay_dialog_dp_title, 2);
        sViewsWithIds.put(R.id.pay_dialog_dp_tips, 3);
        sViewsWithIds.put(R.id.pay_dialog_dp_free_btn, 4);
        sViewsWithIds.put(R.id.pay_dialog_dp_borrow_btn, 5);
        sViewsWithIds.put(R.id.pay_dialog_dp_pay_btn, 6);
        sViewsWithIds.put(R.id.pay_dialog_dp_tips_bg, 7);
        sViewsWithIds.put(R.id.pay_dialog_wait_text, 8);
    }
    private long mDirtyFlags = -1L;

    public PayDialogFragmentDpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PayDialogFragmentDpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the constructor parameters, so for example the borrow button is slot 5
        // and the free button slot 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        // Clearing the root tag keeps the view from being taken as an unbound layout root.
        this.payDialogDpLayoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

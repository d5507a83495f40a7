package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * This layout declares no variables, so the binding only tracks a single dirty bit and sets
 * nothing on executeBindings.
 */
public class ItemMyDalvoLixSupportBindingImpl extends ItemMyDalvoLixSupportBinding  {

    public ItemMyDalvoLixSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are expected: the root at index 0 plus the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply; clearing the flags just marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as accepted even though none is stored here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; a nonzero value makes
                // hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits set at construction so the binding counts as pending before the constructor calls
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private ItemMyDalvoLixSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indexes must match the numbers in sViewsWithIds, with index 0 the root.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            );
        // Clearing the root tag and calling setRootTag lets later bind calls find this binding
        // from the view.
        this.ticketSupportRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 6 feed the constructor casts above; changing one here needs the matching
        // cast changed too.
        sViewsWithIds.put(R.id.ticketSupportItemImage, 1);
        sViewsWithIds.put(R.id.ticketSupportHideLayout, 2);
        sViewsWithIds.put(R.id.ticketSupportItemName, 3);
        sViewsWithIds.put(R.id.ticketSupportItemAuthor, 4);
        sViewsWithIds.put(R.id.ticketSupportItemRank, 5);
        sViewsWithIds.put(R.id.ticketSupportItemGive, 6);
    }
}

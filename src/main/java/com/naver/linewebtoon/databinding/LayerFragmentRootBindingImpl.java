package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.viewlayer.widget.PopViewerRecyclerView;

/**
 * No variables in this layout, so executeBindings only resets the dirty flag.
 */
public class LayerFragmentRootBindingImpl extends LayerFragmentRootBinding  {

    public LayerFragmentRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views expected: the root frame at index 0 and the list at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag 0x1 marks a pending, empty rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts fully dirty so the binding reads as pending until the first invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private LayerFragmentRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the list and 0 the root; these must match sViewsWithIds.
        super(bindingComponent, root, 0
            , (PopViewerRecyclerView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // Tag reset plus setRootTag lets bind() locate this binding from the root view.
        this.layerImageRoot.setTag(null);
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
        // Only the list has an id entry; the root is always index 0.
        sViewsWithIds.put(R.id.layer_image_list, 1);
    }
}

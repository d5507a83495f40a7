/*
 * Connects the retry_on_error layout to its binding. The constructor maps the views by id into
 * slots, hands the two text views to the base class, tags the root and marks the binding dirty.
 * There are no variables or observed fields, so a rebind only clears the dirty flag.
 * hasPendingBindings stays true from construction until executeBindings runs.
 */
package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.linewebtoon.cn.R;

/** Binds retry_on_error: the root at slot 0, retry at 1, suggestDownload at 2; no variables. */
public class RetryOnErrorBindingImpl extends RetryOnErrorBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 belongs to the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retry, 1);
        sViewsWithIds.put(R.id.suggestDownload, 2);
    }

    /**
     * All bits are set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public RetryOnErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RetryOnErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Stores the view model and container given to the setters and tracks, with one bit each, which of
 * them changed since the last binding pass. Each setter writes its field first, then sets its bit
 * under the lock and asks for a rebind. executeBindings clears all bits without touching any view.
 */
package com.naver.linewebtoon.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.linewebtoon.challenge.title.ChallengeTitleViewModel;

/** challenge_header_buttons holds the view model and the page it sits on; no view shows either. */
public class ChallengeHeaderButtonsBindingImpl extends ChallengeHeaderButtonsBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChallengeHeaderButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, the root, since no view has an id mapping.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ChallengeTitleViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is the view model and 0x2 the container; after both setters run the word is
            // 0x3 until a pass clears it.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setContainer(ViewGroup container) {
        mContainer = container;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the word rather than ORing into it, leaving only 0x4, which still counts as
            // pending.
            mDirtyFlags = 0x4L;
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
        return false;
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

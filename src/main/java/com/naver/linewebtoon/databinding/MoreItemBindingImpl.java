package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.linewebtoon.generated.callback.ViewCallback;

/**
 * Binds a single more_item cell. Bit 0x1 means the item was replaced and 0x4 means a full refresh.
 */
public class MoreItemBindingImpl extends MoreItemBinding implements ViewCallback.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: all three views are found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.naver.linewebtoon.common.widget.RatioFrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public MoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing is observed. Changes inside a MoreItem only
        // show after setMoreItem is called again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (com.naver.linewebtoon.common.widget.RatioFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks below, so a full refresh redraws the cell and re-attaches
                // the click listener.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (10 == variableId) {
            setMoreItem((com.naver.linewebtoon.main.model.MoreItem) variable);
        }
        else if (11 == variableId) {
            setMoreItemPresenter((com.naver.linewebtoon.main.model.MoreItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoreItem(@Nullable com.naver.linewebtoon.main.model.MoreItem MoreItem) {
        this.mMoreItem = MoreItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setMoreItemPresenter(@Nullable com.naver.linewebtoon.main.model.MoreItemPresenter MoreItemPresenter) {
        // Sets no dirty bit. The icon and label are set through static MoreItemPresenter methods,
        // not this instance.
        this.mMoreItemPresenter = MoreItemPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.linewebtoon.main.model.MoreItem moreItem = mMoreItem;

        // 0x5 is 0x1 or 0x4, so the item is redrawn on replacement or on a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
                com.naver.linewebtoon.main.model.MoreItemPresenter.setImageResource(this.icon, moreItem);
                com.naver.linewebtoon.main.model.MoreItemPresenter.setText(this.label, moreItem);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // moreItem
        com.naver.linewebtoon.main.model.MoreItem moreItem = mMoreItem;
        // moreItem != null
        boolean moreItemNotNull = false;



        // With only one listener, sourceId is not checked. A click with no item does nothing.
        moreItemNotNull = ((moreItem) != (null));
        if (moreItemNotNull) {


            moreItem.moveTo(callbackArg_0, moreItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

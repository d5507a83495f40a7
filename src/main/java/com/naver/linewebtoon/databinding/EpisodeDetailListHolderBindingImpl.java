/*
 * Connects the episode_detail_list_holder layout to its binding without any data. The constructor
 * finds eleven views by id through sViewsWithIds, hands them to the superclass, tags the root and
 * marks a full rebind. There are no variables or observed fields, so setVariable and onFieldChange
 * always refuse. A rebind only clears mDirtyFlags, so hasPendingBindings is true just between
 * invalidateAll and the next executeBindings.
 */
package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/** Binds episode_detail_list_holder: no variables, only its views. */
public class EpisodeDetailListHolderBindingImpl extends EpisodeDetailListHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these eleven ids use slots 1 to 11 and the array needs 12 entries.
        sViewsWithIds.put(R.id.activityIcon, 1);
        sViewsWithIds.put(R.id.discountRemainTime, 2);
        sViewsWithIds.put(R.id.discountRightArrow, 3);
        sViewsWithIds.put(R.id.episodeDetailListMoreBtn, 4);
        sViewsWithIds.put(R.id.episodeListBg, 5);
        sViewsWithIds.put(R.id.episodeListRecyclerView, 6);
        sViewsWithIds.put(R.id.priorityIcon, 7);
        sViewsWithIds.put(R.id.questionMark, 8);
        sViewsWithIds.put(R.id.updateEpisodeText, 9);
        sViewsWithIds.put(R.id.waitForFreeIcon, 10);
        sViewsWithIds.put(R.id.waitForFreeText, 11);
    }

    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll replaces it with 0x1
     * and executeBindings resets it to 0. Any nonzero value means a rebind is still pending.
     */
    private long mDirtyFlags = -1L;

    public EpisodeDetailListHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EpisodeDetailListHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each cast must match the view type
        // in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.naver.linewebtoon.my.widget.WaitForFreeIcon) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's own tag is cleared just above so that setRootTag can store this binding on
        // the root view.
        setRootTag(root);
        // Schedules the first pass through executeBindings. With no variables, that pass only
        // clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this so the write cannot interleave with hasPendingBindings or executeBindings,
        // which take the same lock.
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
        // Returns false for every id, because the layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so this never has a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

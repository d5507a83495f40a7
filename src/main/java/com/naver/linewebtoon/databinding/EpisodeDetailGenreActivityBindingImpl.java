package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the genre activity layout: it holds ten ID'd views plus the root, and no layout
 * variables, so nothing is ever bound here.
 */
public class EpisodeDetailGenreActivityBindingImpl extends EpisodeDetailGenreActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The value is the slot in the bindings array that mapBindings fills with the view of this
        // ID; the constructor below reads the same slots, so the numbers on both sides must agree.
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.tool_bar_layout, 1);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.backImg, 2);
        // This title ID comes from a different R class than the rest of the layout's IDs; if it
        // does not match the ID in the inflated layout, slot 3 is left null.
        sViewsWithIds.put(com.kwad.sdk.R.id.title, 3);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.cardWorksTitleDividing, 4);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.sortOrderLayout, 5);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.manaOrder, 6);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.newOrder, 7);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.bottomDividerLine, 8);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.genreListRefreshLayout, 9);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.genreListRecyclerView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EpisodeDetailGenreActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus slots 1 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private EpisodeDetailGenreActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 is the layout root, which has no ID entry above and is kept only here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs even though there is
        // nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag, the "invalidate all" bit; it is set outright, not
                // OR'd, because no other bits exist.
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
        // With no variables, every ID is reported as set; callers get true even for an ID this
        // layout does not declare.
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
            // Only clears the flag; there are no views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

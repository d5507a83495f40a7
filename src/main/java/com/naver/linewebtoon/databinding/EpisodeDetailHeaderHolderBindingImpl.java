package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Header binding with fourteen ID'd views and nothing bound.
 */
public class EpisodeDetailHeaderHolderBindingImpl extends EpisodeDetailHeaderHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.titleName, 1);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.titleSerialStatus, 2);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.dividerLine, 3);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.updateDay, 4);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.dividerLine1, 5);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.episodeRatingBar, 6);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.scoreText, 7);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.scoreImg, 8);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.descText, 9);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.expandLayout, 10);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.expandText, 11);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.expandArrow, 12);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.writerText, 13);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.labelContainer, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EpisodeDetailHeaderHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: root at 0 plus IDs 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EpisodeDetailHeaderHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is the "invalidate all" bit, 0x1.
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
        // Returns true for every variable ID because the layout declares no variables.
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
            // Clears the pending state; there are no views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

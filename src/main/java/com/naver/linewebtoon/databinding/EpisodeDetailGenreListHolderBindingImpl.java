package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Row binding that fills the title, synopsis, thumbnail, like count and genre views.
 */
public class EpisodeDetailGenreListHolderBindingImpl extends EpisodeDetailGenreListHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the views without binding expressions get entries here; the bound views get slots 0
        // to 5 from their layout tags.
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.hideLayout, 6);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.vip_card_works_title_layout, 7);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.titleStatus, 8);
    }

    public EpisodeDetailGenreListHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 to 5 are bound views, 6 to 8 the ID-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EpisodeDetailGenreListHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find these views, so later code does
        // not see them as still unmapped.
        this.vipCardWorksDesc.setTag(null);
        this.vipCardWorksGenre.setTag(null);
        this.vipCardWorksImg.setTag(null);
        this.vipCardWorksItem.setTag(null);
        this.vipCardWorksPraise.setTag(null);
        this.vipCardWorksTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "invalidate all" bit; executeBindings tests masks 0x6 and 0x5, so
                // either check fires on it.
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
        // 6 and 8 are the variable IDs of genreName and itemData; the same numbers go to
        // notifyPropertyChanged.
        if (6 == variableId) {
            setGenreName((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setItemData((com.naver.linewebtoon.cn.episode.model.EpisodeDetailTitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGenreName(@Nullable java.lang.String GenreName) {
        this.mGenreName = GenreName;
        synchronized(this) {
            // Bit 0x1 selects only the genre text update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItemData(@Nullable com.naver.linewebtoon.cn.episode.model.EpisodeDetailTitleData ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x2 selects the item views: synopsis, image, like count and title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs while the
            // views update marks a fresh dirty bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String genreName = mGenreName;
        com.naver.linewebtoon.cn.episode.model.EpisodeDetailTitleData itemData = mItemData;
        java.lang.String _likeitCountText = null;
        long _likeitCount = 0;
        java.lang.String _title = null;
        java.lang.String _synopsis = null;
        java.lang.String _thumbnail = null;

        // 0x6 = itemData (0x2) | invalidate all (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // When itemData is null the views get null text and image, and the like count
                // formats from 0.
                if (itemData != null) {
                    // read itemData.likeitCount
                    _likeitCount = itemData.getLikeitCount();
                    // read itemData.title
                    _title = itemData.getTitle();
                    // read itemData.synopsis
                    _synopsis = itemData.getSynopsis();
                    // read itemData.thumbnail
                    _thumbnail = itemData.getThumbnail();
                }


                // read CountFormatter.format(_likeitCount)
                _likeitCountText = com.naver.linewebtoon.common.util.CountFormatter.format(_likeitCount);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardWorksDesc, _synopsis);
            bindingadapter.ImageBindingAdapter.loadImage(this.vipCardWorksImg, _thumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardWorksPraise, _likeitCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardWorksTitle, _title);
        }
        // 0x5 = genreName (0x1) | invalidate all (0x4); a change to itemData alone leaves the
        // genre text as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardWorksGenre, genreName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): genreName
        flag 1 (0x2L): itemData
        flag 2 (0x4L): null
    flag mapping end*/
}

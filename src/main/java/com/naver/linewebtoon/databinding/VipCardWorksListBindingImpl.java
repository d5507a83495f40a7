package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ImageBindingAdapter;

/**
 * Concrete row binding; every view is written from itemData in executeBindings.
 */
public class VipCardWorksListBindingImpl extends VipCardWorksListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: all six views carry binding tags, so both tables are
        // null.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public VipCardWorksListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VipCardWorksListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, and changes inside the item show only
        // after setItemData is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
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
                mDirtyFlags = 0x2L;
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
        // 8 is the generated id for itemData in this module's BR class; any other id reports
        // false.
        if (8 == variableId) {
            setItemData((com.naver.linewebtoon.talvono.repository.api.bean.CardWorksItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.naver.linewebtoon.talvono.repository.api.bean.CardWorksItem ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 8 before scheduling the rebind.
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
            // Snapshot then clear under the lock so concurrent setItemData calls set fresh flags
            // rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataPraiseCountJavaLangIntUtilsCountFormatterUtilCountFormatterItemDataLikeitCount = null;
        java.lang.String itemDataImg = null;
        java.lang.String itemDataDesc = null;
        long itemDataLikeitCount = 0;
        java.lang.String itemDataGenre = null;
        com.naver.linewebtoon.talvono.repository.api.bean.CardWorksItem itemData = mItemData;
        java.lang.String itemDataName = null;

        // 0x3 covers both item changes (0x1) and full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // read itemData == null
                boolean itemDataJavaLangObjectNull = false;
                // read itemData
                itemDataJavaLangObjectNull = (itemData) == (null);
            // With a null item every field stays at its default: texts become null and the like
            // count stays 0.
            if (itemDataJavaLangObjectNull) {


            }
            else {


                    // read itemData.synopsis
                    itemDataDesc = itemData.getSynopsis();
                    // read itemData.thumbnail
                    itemDataImg = itemData.getThumbnail();
                    // read itemData.likeitCount
                    itemDataLikeitCount = itemData.getLikeitCount();
                    // read itemData.gnName
                    itemDataGenre = itemData.getGnName();
                    // read itemData.title
                    itemDataName = itemData.getTitle();
            }


                // read com.naver.linewebtoon.common.util.CountFormatter.format(itemData.likeitCount)
                itemDataPraiseCountJavaLangIntUtilsCountFormatterUtilCountFormatterItemDataLikeitCount = com.naver.linewebtoon.common.util.CountFormatter.format(itemDataLikeitCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardWorksDesc, itemDataDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardWorksGenre, itemDataGenre);
            // The image goes through the app's own adapter; a null URL is passed straight to it.
            ImageBindingAdapter.setImageUrl(this.vipCardWorksImg, itemDataImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardWorksPraise, itemDataPraiseCountJavaLangIntUtilsCountFormatterUtilCountFormatterItemDataLikeitCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardWorksTitle, itemDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
        flag mapping end*/
}

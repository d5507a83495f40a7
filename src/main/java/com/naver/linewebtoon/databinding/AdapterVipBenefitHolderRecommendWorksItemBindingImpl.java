/*
 * Moves a CardWorksItem into its views through a dirty-bit cycle. setItemData stores the item,
 * sets bit 0x1, notifies property 8 and requests a rebind. executeBindings takes and clears the
 * flags under the lock, then writes thumbnail, title and short synopsis through
 * ImageBindingAdapter and TextViewBindingAdapter. Bit 0x2, set by invalidateAll, makes the first
 * pass write nulls before any item is set.
 */
package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ImageBindingAdapter;

/**
 * One recommended work of the VIP benefit list: cover, title and short synopsis from itemData.
 */
public class AdapterVipBenefitHolderRecommendWorksItemBindingImpl extends AdapterVipBenefitHolderRecommendWorksItemBinding {

    /**
     * No included layouts and no id-mapped views; all four views are found by their binding tags,
     * which the constructor clears with setTag(null).
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public AdapterVipBenefitHolderRecommendWorksItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 sizes the array for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterVipBenefitHolderRecommendWorksItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts make slot 1 the ImageView and slots 2 and 3 TextViews; the order 0, 3, 1, 2 is
        // the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.vipBenefitWorksItem.setTag(null);
        this.vipBenefitWorksItemDesc.setTag(null);
        this.vipBenefitWorksItemImg.setTag(null);
        this.vipBenefitWorksItemTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes null values into the three views until an item
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the all-invalid bit; executeBindings tests the mask 0x3, so either bit
            // rewrites the views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 8 is itemData's id, as in the other rows of CardWorksItem.
        if (8 == variableId) {
            // A value of another type under id 8 throws ClassCastException here.
            setItemData((com.naver.linewebtoon.talvono.repository.api.bean.CardWorksItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItemData(@Nullable com.naver.linewebtoon.talvono.repository.api.bean.CardWorksItem ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that itemData changed.
        notifyPropertyChanged(8);
        // Schedules executeBindings instead of running it now, so several sets before the next
        // frame are bound once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy, then clear, under the lock: a setItemData during this pass sets a fresh bit
            // and is bound in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all three values come from the same item.
        com.naver.linewebtoon.talvono.repository.api.bean.CardWorksItem itemData = mItemData;
        java.lang.String itemDataThumbnail = null;
        java.lang.String itemDataTitle = null;
        java.lang.String itemDataShortSynopsis = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item sends null to all three adapters instead of skipping the writes.
            if (itemData != null) {
                itemDataThumbnail = itemData.getThumbnail();
                itemDataTitle = itemData.getTitle();
                itemDataShortSynopsis = itemData.getShortSynopsis();
            }
            ImageBindingAdapter.setImageUrl(this.vipBenefitWorksItemImg, itemDataThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipBenefitWorksItemTitle, itemDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipBenefitWorksItemDesc, itemDataShortSynopsis);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
        flag mapping end*/
}

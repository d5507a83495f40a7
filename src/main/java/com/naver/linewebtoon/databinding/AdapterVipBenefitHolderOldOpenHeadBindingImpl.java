package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binds the old open-head layout to the OpenHead binding's fields, but has no included top view,
 * so the base field for it is never passed here.
 */
public class AdapterVipBenefitHolderOldOpenHeadBindingImpl extends AdapterVipBenefitHolderOldOpenHeadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the array mapBindings fills; slot 0 is the root, and the
        // constructor below casts each slot to its view type.
        sViewsWithIds.put(R.id.vipCardBenefitHeadImage, 1);
        sViewsWithIds.put(R.id.vipCardBenefitHeadName, 2);
        sViewsWithIds.put(R.id.vipCardBenefitHeadTime, 3);
        sViewsWithIds.put(R.id.vipCardBenefitHeadContinuePay, 4);
        sViewsWithIds.put(R.id.vipCardBenefitTicketParent, 5);
        sViewsWithIds.put(R.id.vipCardBenefitTicketName, 6);
        sViewsWithIds.put(R.id.vipCardBenefitTicketNumber, 7);
        sViewsWithIds.put(R.id.vipCardBenefitTicketTime, 8);
        sViewsWithIds.put(R.id.vipCardBenefitTicketArrow, 9);
        sViewsWithIds.put(R.id.vipCardBenefitTicketGroup, 10);
    }

    public AdapterVipBenefitHolderOldOpenHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot used (10), so every mapped view has a place in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterVipBenefitHolderOldOpenHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this layout watches no observable fields, so onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[9]
            , (Group) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[5]
            , (TextView) bindings[8]
            );
        this.vipCardBenefitHeadItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the one "all" flag exists, since the layout has no variables or observed
                // fields.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from expressions here; clearing the flags is the whole job and ends
        // hasPendingBindings reporting true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.linewebtoon.cn.R;

public class AdapterVipOpenHeadBindingImpl extends AdapterVipOpenHeadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only id-tagged views without bindings need entries here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no binding expressions; indexes 3 and 4 follow the tagged views
        // 0 to 2.
        sViewsWithIds.put(R.id.vipCardOpenHeadItem, 3);
        sViewsWithIds.put(R.id.vipCardOpenHeadImage, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterVipOpenHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root, the two text views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterVipOpenHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Index 0 is the layout root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags stops the views being matched again on a later bind.
        this.mboundView0.setTag(null);
        this.vipCardOpenHeadName.setTag(null);
        this.vipCardOpenHeadTime.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views are filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the full-refresh bit; it replaces rather than ORs so a rebind starts
                // clean.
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
        // 8 is this layout's id for the itemData variable; any other id is reported as not
        // handled.
        if (8 == variableId) {
            setItemData((com.naver.linewebtoon.talvono.repository.api.bean.VipInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.naver.linewebtoon.talvono.repository.api.bean.VipInfo ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Flag 0x1 marks itemData changed; executeBindings tests it together with 0x2.
            mDirtyFlags |= 0x1L;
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
            // Flags are read and cleared under the lock so a change arriving during the bind
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDataNickName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDataVipEndTime = null;
        java.lang.String javaLangStringItemDataVipEndTime2 = null;
        com.naver.linewebtoon.talvono.repository.api.bean.VipInfo itemData = mItemData;

        // Mask 0x3 means either itemData changed or a full refresh is pending.
        if ((dirtyFlags & 0x3L) != 0) {

                if (itemData != null) {
                    // read itemData.getNickName()
                    androidxDatabindingViewDataBindingSafeUnboxItemDataNickName = itemData.getNickName();
                    // read itemData.getVipEndTime()
                    androidxDatabindingViewDataBindingSafeUnboxItemDataVipEndTime = itemData.getVipEndTime();
                }

                // read (itemData.getVipEndTime()) + ("到期")
                javaLangStringItemDataVipEndTime2 = (androidxDatabindingViewDataBindingSafeUnboxItemDataVipEndTime) + ("到期");
        }
        // A null itemData still reaches here, so the name is cleared and the time text begins with
        // "null".
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardOpenHeadName, androidxDatabindingViewDataBindingSafeUnboxItemDataNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardOpenHeadTime, javaLangStringItemDataVipEndTime2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}

package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

import bindingadapter.ImageBindingAdapter;

/**
 * Concrete cell binding; writes image, title, subtitle and countdown from itemData and leaves the
 * label alone.
 */
public class VipFragment1x1ItemBindingImpl extends VipFragment1x1ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The label has an id but no expression, so it is found by id into slot 5 and keeps its
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip_fragment_1x1_label, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VipFragment1x1ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root at 0, bound views 1 to 4, label at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VipFragment1x1ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the field order of the parent constructor, not slot order; the
        // label is bindings[5].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only views with expressions have their tags cleared; the label is not among them.
        this.mboundView0.setTag(null);
        this.vipFragment1x1Image.setTag(null);
        this.vipFragment1x1MainText.setTag(null);
        this.vipFragment1x1RemainTime.setTag(null);
        this.vipFragment1x1SubText.setTag(null);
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
        // 8 must match itemData's BR id; another id returns false without changes.
        if (8 == variableId) {
            setItemData((com.naver.linewebtoon.talvono.repository.api.bean.ActivityModuleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.naver.linewebtoon.talvono.repository.api.bean.ActivityModuleBean ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Read and cleared together under the lock, so updates made during execution trigger
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemDataCountDownTime = null;
        java.lang.String itemDataModuleTitle = null;
        java.lang.String itemDataImg = null;
        java.lang.String itemDataModuleSubTitle = null;
        com.naver.linewebtoon.talvono.repository.api.bean.ActivityModuleBean itemData = mItemData;

        // 0x1 is an item change, 0x2 a full invalidation; either one rebinds every view.
        if ((dirtyFlags & 0x3L) != 0) {



                // read itemData == null
                boolean itemDataJavaLangObjectNull = false;
                // read itemData
                itemDataJavaLangObjectNull = (itemData) == (null);
            // A null item leaves every string null, clearing the texts and passing a null URL to
            // the image adapter.
            if (itemDataJavaLangObjectNull) {


            }
            else {


                    // read itemData.countDownTime
                    itemDataCountDownTime = itemData.getCountDownTime();
                    // read itemData.moduleTitle
                    itemDataModuleTitle = itemData.getModuleTitle();
                    // read itemData.img
                    itemDataImg = itemData.getImg();
                    // read itemData.moduleSubTitle
                    itemDataModuleSubTitle = itemData.getModuleSubTitle();
            }
        }
        // The countdown is shown as the raw string from the bean; nothing here refreshes it over
        // time.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.setImageUrl(this.vipFragment1x1Image, itemDataImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipFragment1x1MainText, itemDataModuleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipFragment1x1RemainTime, itemDataCountDownTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipFragment1x1SubText, itemDataModuleSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
        flag mapping end*/
}

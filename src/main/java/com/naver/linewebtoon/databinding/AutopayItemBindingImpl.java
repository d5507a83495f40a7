package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.linewebtoon.cn.R;

public class AutopayItemBindingImpl extends AutopayItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The switch has an id but no binding expression, so it sits after the bound views at
        // index 4.
        sViewsWithIds.put(R.id.autopay_item_switch, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AutopayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, image, title, author and switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AutopayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the binding tags stops the views being matched again on a later bind.
        this.autopayItemAuthor.setTag(null);
        this.autopayItemImage.setTag(null);
        this.autopayItemTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind before any title is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the full-refresh bit, assigned rather than ORed.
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
        // 17 is this layout's id for the title variable; other ids return false.
        if (17 == variableId) {
            setTitle((com.naver.linewebtoon.setting.model.bean.AutoPayTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable com.naver.linewebtoon.setting.model.bean.AutoPayTitle Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Flag 0x1 marks title changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
        java.lang.String javaLangStringItemImgUrlItemImgAuthorItemImgTitle = null;
        java.lang.String itemImgAuthor = null;
        com.naver.linewebtoon.setting.model.bean.AutoPayTitle title = mTitle;
        java.lang.String itemImgTitle = null;
        java.lang.String itemImgUrl = null;

        // Runs when the title changed or a full refresh is pending.
        if ((dirtyFlags & 0x3L) != 0) {

                if (title != null) {
                    // read title.wriAuthor
                    itemImgAuthor = title.wriAuthor;
                    // read title.title
                    itemImgTitle = title.title;
                    // read title.picAuthor
                    javaLangStringItemImgUrlItemImgAuthorItemImgTitle = title.picAuthor;
                    // read title.imageUrl
                    itemImgUrl = title.imageUrl;
                }

                // read com.naver.linewebtoon.common.util.AuthorNameFormatter.formatAuthorName(javaLangStringItemImgUrlItemImgAuthorItemImgTitle,itemImgAuthor)
                javaLangStringItemImgUrlItemImgAuthorItemImgTitle = com.naver.linewebtoon.common.util.AuthorNameFormatter.formatAuthorName(javaLangStringItemImgUrlItemImgAuthorItemImgTitle, itemImgAuthor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autopayItemAuthor, javaLangStringItemImgUrlItemImgAuthorItemImgTitle);
            // The two zeros are passed as they stand to the image loader for every row.
            bindingadapter.ImageBindingAdapter.loadImage(this.autopayItemImage, itemImgUrl, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autopayItemTitle, itemImgTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}

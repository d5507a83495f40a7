package com.naver.linewebtoon.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * No variables and no includes: bindings only map views, and executeBindings has nothing to set.
 */
public class ActivityMyprofileEditBindingImpl extends ActivityMyprofileEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_title_space, 1);
        sViewsWithIds.put(R.id.profile_title_close, 2);
        sViewsWithIds.put(R.id.profile_title_save, 3);
        sViewsWithIds.put(R.id.profile_image, 4);
        sViewsWithIds.put(R.id.profile_nick_name_space, 5);
        sViewsWithIds.put(R.id.profile_nick_name, 6);
        sViewsWithIds.put(R.id.profile_nick_name_delete, 7);
        sViewsWithIds.put(R.id.profile_nick_name_forbidden, 8);
        sViewsWithIds.put(R.id.profile_gender, 9);
        sViewsWithIds.put(R.id.profile_birthday, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyprofileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: root plus the ten id-mapped views, indexes 1 through 10 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMyprofileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable, so onFieldChange never reacts.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ImageView) bindings[4]
            , (EditText) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks flag 0 dirty so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * No observed fields, so every change is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the app version screen; unlike the others its root is a ConstraintLayout.
 */
public class ActivityAppVersionBindingImpl extends ActivityAppVersionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 slots: root 0, title 1, views 2 through 5; it must match the count in mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"main_title_layout"},
            new int[] {1},
            new int[] {com.naver.linewebtoon.cn.R.layout.main_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slots match the casts in the constructor; logo 2 is an ImageView, slots 3 through
        // 5 are TextViews.
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_version_logo, 2);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_version_title, 3);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.current_version, 4);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.latest_version, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag bits, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAppVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAppVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the title include, the only observed field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.naver.linewebtoon.databinding.MainTitleLayoutBinding) bindings[1]
            );
        // Sends title changes to onFieldChange as field 0.
        this.setContainedBinding(this.mainTitleLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 covers the whole binding; the title's own state is reset just below.
                mDirtyFlags = 0x2L;
        }
        mainTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child bindings waiting to run count as pending.
        if (mainTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables, yet every id is accepted.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainTitleLayout((com.naver.linewebtoon.databinding.MainTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainTitleLayout(com.naver.linewebtoon.databinding.MainTitleLayoutBinding MainTitleLayout, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before running the child so that later changes are not lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(mainTitleLayout);
    }
    /* flag mapping
        flag 0 (0x1L): mainTitleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}

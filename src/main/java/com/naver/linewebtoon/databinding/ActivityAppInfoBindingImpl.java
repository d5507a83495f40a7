package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the app info screen: the title include at slot 1 and sixteen id-tagged views at
 * slots 2 through 17.
 */
public class ActivityAppInfoBindingImpl extends ActivityAppInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 18 must equal the count given to mapBindings below, since the highest slot in
        // use is 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The title include under the root is placed at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_title_layout"},
            new int[] {1},
            new int[] {com.naver.linewebtoon.cn.R.layout.main_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots here must agree with the casts in the constructor; for example filingAgreement
        // is slot 17 and is read as a TextView.
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_info_term, 2);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_info_privacy, 3);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_info_child_privacy, 4);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_info_license, 5);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_info_version, 6);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_info_version_name, 7);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_info_version_icon, 8);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_info_version_text, 9);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.arrow_icon, 10);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_info_clear_cache, 11);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_info_clear_cache_text, 12);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_info_recommend_adv, 13);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_info_recommend_adv_switch, 14);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_info_download, 15);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.app_info_develop_mode, 16);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.filingAgreement, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag bits, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAppInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, the title, and 16 tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAppInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters (alphabetical by field), not the
        // slot order, so the slot indices jump around.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.naver.linewebtoon.databinding.MainTitleLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            );
        // Makes title changes reach onFieldChange as local field 0.
        this.setContainedBinding(this.appInfoTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 stands for the whole binding; title changes use flag 0.
                mDirtyFlags = 0x2L;
        }
        appInfoTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts pending work in the child title binding as well.
        if (appInfoTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, yet every id is accepted.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title include the same lifecycle owner.
        appInfoTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed field, because the local field count is 1.
                return onChangeAppInfoTitle((com.naver.linewebtoon.databinding.MainTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppInfoTitle(com.naver.linewebtoon.databinding.MainTitleLayoutBinding AppInfoTitle, int fieldId) {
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
            // Clearing before the child pass lets changes made during binding schedule another
            // pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(appInfoTitle);
    }
    /* flag mapping
        flag 0 (0x1L): appInfoTitle
        flag 1 (0x2L): null
    flag mapping end*/
}

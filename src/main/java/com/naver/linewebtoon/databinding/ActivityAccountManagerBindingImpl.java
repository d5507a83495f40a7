package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the account manager screen; its only live part is forwarding rebinds, lifecycle and
 * change tracking to the included title binding.
 */
public class ActivityAccountManagerBindingImpl extends ActivityAccountManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in total: the root, one include and eleven views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits under the root (index 0) and goes into slot 1, which the constructor
        // casts to MainTitleLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"main_title_layout"},
            new int[] {1},
            new int[] {R.layout.main_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 12 must match the casts in the private constructor below.
        sViewsWithIds.put(R.id.account_nickname, 2);
        sViewsWithIds.put(R.id.account_login_type_avatar, 3);
        sViewsWithIds.put(R.id.account_username, 4);
        sViewsWithIds.put(R.id.account_dongman_id, 5);
        sViewsWithIds.put(R.id.phone_reset_layout, 6);
        sViewsWithIds.put(R.id.password_reset_layout, 7);
        sViewsWithIds.put(R.id.bind_phone_layout, 8);
        sViewsWithIds.put(R.id.bind_phone_text, 9);
        sViewsWithIds.put(R.id.bind_phone_auth, 10);
        sViewsWithIds.put(R.id.password_logout_layout, 11);
        sViewsWithIds.put(R.id.login_account_logout_btn, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAccountManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included title binding, is observed through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[12]
            , (com.naver.linewebtoon.databinding.MainTitleLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Registering the child makes it count as local field 0, so its changes mark this binding
        // dirty.
        setContainedBinding(this.mainTitleLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child rebinds here so it stays in step with this binding.
        executeBindingsOn(mainTitleLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "all" flag; bit 0x1 is kept for changes in the title binding.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, or it would keep stale bindings after a full
        // invalidate.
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
        // Pending work in the included binding counts as pending for this one too.
        if (mainTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is reported as accepted even though nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same lifecycle owner to observe live data.
        mainTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, the title binding.
                return onChangeMainTitleLayout(((com.naver.linewebtoon.databinding.MainTitleLayoutBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeMainTitleLayout(com.naver.linewebtoon.databinding.MainTitleLayoutBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Any change in the child with field id 0 sets bit 0x1 so the next rebind
                        // runs.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainTitleLayout
        flag 1 (0x2L): null
    flag mapping end */
}

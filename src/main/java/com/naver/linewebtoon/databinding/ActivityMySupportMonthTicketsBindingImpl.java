package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

public class ActivityMySupportMonthTicketsBindingImpl extends ActivityMySupportMonthTicketsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) hosts one include: main_title_layout lands in bindings[1]; the array
        // size 4 must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"main_title_layout"},
            new int[] {1},
            new int[] {R.layout.main_title_layout});
        // Ids mapped here land in fixed bindings slots; the constructor casts by these indexes, so
        // both must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.autoPayFreshLayout, 2);
        sViewsWithIds.put(R.id.autoPayRecyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMySupportMonthTicketsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: root, included title, refresh layout and recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMySupportMonthTicketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included title binding, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (MainTitleLayoutBinding) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registering the include lets this binding track and execute its pending bindings.
        setContainedBinding(this.appTicketsTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag keeps the root from being re-mapped as a bound view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 1 (0x2L) marks a full refresh; the included title is invalidated separately, so its own
     * bindings rerun too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        appTicketsTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Pending state counts both this binding's flags and the included title's.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appTicketsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No layout variables exist; any id is reported as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The included binding needs the same owner to observe lifecycle-aware data.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appTicketsTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppTicketsTitle((MainTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change of all fields (id 0) marks flag 0 dirty; specific field ids are ignored.
     */
    private boolean onChangeAppTicketsTitle(MainTitleLayoutBinding AppTicketsTitle, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before work, so changes arriving during execution mark
     * dirty again rather than being lost.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(appTicketsTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appTicketsTitle
        flag 1 (0x2L): null
    flag mapping end*/
}

package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.linewebtoon.cn.R;

/**
 * Concrete binding for the purchase screen; its only observed field is the included retry binding.
 */
public class ActivityVipCardOpenPlusBindingImpl extends ActivityVipCardOpenPlusBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 8 matches the mapBindings count: root, include in slot 1, and six id-mapped views
        // in slots 2 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // retry_on_error's binding takes slot 1 under the root, so mapped ids begin at 2.
        sIncludes.setIncludes(0, 
            new String[] {"retry_on_error"},
            new int[] {1},
            new int[] {R.layout.retry_on_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vipCardOpenRecyclerView, 2);
        sViewsWithIds.put(R.id.vipCardOpenSpace, 3);
        sViewsWithIds.put(R.id.vipCardOpenImageBack, 4);
        sViewsWithIds.put(R.id.vipCardOpenTitle, 5);
        sViewsWithIds.put(R.id.vipCardOpenHelp, 6);
        sViewsWithIds.put(R.id.cardOpenTitleDividing, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVipCardOpenPlusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must stay in step with IncludedLayouts and the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVipCardOpenPlusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.naver.linewebtoon.databinding.RetryOnErrorBinding) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the include as a child so executeBindings can drive it.
        setContainedBinding(this.cardOpenRetryOnError);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means full refresh; 0x1 is set when the included binding changes.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well so a full refresh covers the retry block.
        cardOpenRetryOnError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so its updates are not dropped.
        if (cardOpenRetryOnError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the include so its observers follow this screen.
        cardOpenRetryOnError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardOpenRetryOnError((com.naver.linewebtoon.databinding.RetryOnErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardOpenRetryOnError(com.naver.linewebtoon.databinding.RetryOnErrorBinding CardOpenRetryOnError, int fieldId) {
        // Only field id 0 marks this binding dirty.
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
            // Flags are reset before running the child so changes raised during it trigger another
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cardOpenRetryOnError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

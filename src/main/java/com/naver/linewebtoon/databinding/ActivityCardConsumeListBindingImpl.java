package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

public class ActivityCardConsumeListBindingImpl extends ActivityCardConsumeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots in total; the retry_on_error include occupies slot 1 inside the root at slot 0,
        // and the remaining ids fill slots 2 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"retry_on_error"},
            new int[] {1},
            new int[] {R.layout.retry_on_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardConsumeSpace, 2);
        sViewsWithIds.put(R.id.cardConsumeImageBack, 3);
        sViewsWithIds.put(R.id.cardConsumeTitle, 4);
        sViewsWithIds.put(R.id.cardConsumeTitleDividing, 5);
        sViewsWithIds.put(R.id.consume_cat_bg, 6);
        sViewsWithIds.put(R.id.cardConsumeSortBtn, 7);
        sViewsWithIds.put(R.id.consumeCatBgDivider, 8);
        sViewsWithIds.put(R.id.cardConsumeFreshLayout, 9);
        sViewsWithIds.put(R.id.cardConsumeRecyclerView, 10);
        sViewsWithIds.put(R.id.card_consume_no_data, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCardConsumeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCardConsumeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field id 0 for observing the included retry binding.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.naver.linewebtoon.databinding.RetryOnErrorBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Registers the included binding as a child so its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.cardConsumeRetryOnError);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, separate from 0x1, which records a change in the
                // included binding.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, otherwise its views would keep stale values after a full
        // rebind.
        cardConsumeRetryOnError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // clear.
        if (cardConsumeRetryOnError.hasPendingBindings()) {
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
        // Forwarded so LiveData in the included layout follows the same lifecycle as this screen.
        cardConsumeRetryOnError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardConsumeRetryOnError((com.naver.linewebtoon.databinding.RetryOnErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardConsumeRetryOnError(com.naver.linewebtoon.databinding.RetryOnErrorBinding CardConsumeRetryOnError, int fieldId) {
        switch (fieldId) {
            // Field id 0 denotes the whole included binding changing; other field ids are ignored
            // and return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Always runs the included binding after clearing flags, whichever bit was set.
        executeBindingsOn(cardConsumeRetryOnError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

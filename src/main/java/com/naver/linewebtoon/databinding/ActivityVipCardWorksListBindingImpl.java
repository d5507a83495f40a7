package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the works list layout. It has no variables, so rebinding changes no view.
 */
public class ActivityVipCardWorksListBindingImpl extends ActivityVipCardWorksListBinding  {

    /**
     * Starts all-ones so that any check before the constructor's invalidateAll still reports
     * pending work.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root ConstraintLayout, and the named views take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vipCardWorksSpace, 1);
        sViewsWithIds.put(R.id.vipCardWorksImageBack, 2);
        sViewsWithIds.put(R.id.vipCardWorksTitle, 3);
        sViewsWithIds.put(R.id.cardWorksTitleDividing, 4);
        sViewsWithIds.put(R.id.cardWorksList, 5);
        sIncludes = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityVipCardWorksListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 equals the highest slot (5) plus one, so every mapped view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVipCardWorksListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (View) bindings[4]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            );
        // The root is kept only so its tag can be cleared. It has no public field.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is a single catch-all dirty bit, since no variables exist.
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
        // Accepts any variable id without storing it.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only resets the dirty state.
            mDirtyFlags = 0;
        }
    }
}

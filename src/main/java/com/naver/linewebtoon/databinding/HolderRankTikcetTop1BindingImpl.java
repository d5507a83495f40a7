/*
 * Connects holder_rank_tikcet_top1 to its binding. Six ids go into slots 1 to 6 and the root into
 * slot 0. The root stays in a private field because the superclass has none for it. With no
 * variables or observed fields, a rebind only clears mDirtyFlags, which invalidateAll sets to 0x1.
 */
package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

public class HolderRankTikcetTop1BindingImpl extends HolderRankTikcetTop1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers decide where mapBindings stores each view. For example,
        // rank_ticket_image lands in slot 2 and rank_ticket_desc in slot 6.
        sViewsWithIds.put(R.id.hide_layout, 1);
        sViewsWithIds.put(R.id.rank_ticket_image, 2);
        sViewsWithIds.put(R.id.rank_ticket_name, 3);
        sViewsWithIds.put(R.id.rank_ticket_genera, 4);
        sViewsWithIds.put(R.id.rank_ticket_count, 5);
        sViewsWithIds.put(R.id.rank_ticket_desc, 6);
    }
    /**
     * The root LinearLayout from slot 0. Only its tag is touched here.
     */
    @NonNull
    private final LinearLayout boundView0;

    public HolderRankTikcetTop1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HolderRankTikcetTop1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, rank_ticket_count
        // comes from slot 5 but is the second view passed, and rank_ticket_desc comes from slot 6
        // but is the third.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.boundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the same view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the lock shared with hasPendingBindings and executeBindings.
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
        // Reports every id as set, although no variable exists.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from data here, so resetting the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the rank row layout whose root is a LinearLayout. mapBindings gathers the root and six
 * id-tagged views into a seven-slot array. The private constructor hands slots 1 to 6 to the
 * parent's typed fields and keeps slot 0 as boundView0. The layout has no variables, so the
 * binding cycle only moves a dirty flag: the constructor calls invalidateAll, which marks the
 * binding dirty and schedules a rebind, and executeBindings clears the flag without touching any
 * view.
 */
package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

public class ItemMyDalvoLixRankBindingImpl extends ItemMyDalvoLixRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and slot 0 is kept for the root. The
        // array size passed to mapBindings is therefore 7: six ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticket_rank_hide_layout, 1);
        sViewsWithIds.put(R.id.ticket_rank_item_icon, 2);
        sViewsWithIds.put(R.id.ticket_rank_item_image, 3);
        sViewsWithIds.put(R.id.ticket_rank_item_name, 4);
        sViewsWithIds.put(R.id.ticket_rank_item_number, 5);
        sViewsWithIds.put(R.id.ticket_rank_item_root, 6);
    }
    // views
    @NonNull
    private final LinearLayout boundView0;

    public ItemMyDalvoLixRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMyDalvoLixRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            );
        this.boundView0 = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings read. setRootTag then stores this binding on the
        // root, so a later bind on the same view finds it.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to a single bit, which is enough because
                // there are no variables to track separately.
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
            // Accepts any id without storing a value, since nothing in this layout reads a
            // variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views, so running the bindings only clears the flag,
            // after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

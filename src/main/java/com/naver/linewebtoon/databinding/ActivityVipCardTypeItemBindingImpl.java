package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Binding for the VIP card type item layout. It only looks up the child views by id; it declares
 * no variables, so binding never writes to any view.
 */
public class ActivityVipCardTypeItemBindingImpl extends ActivityVipCardTypeItemBinding  {

    /**
     * This layout has no include tags, so no included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these run
        // from 1 to 10. That is why mapBindings below is sized 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_type_content_area, 1);
        sViewsWithIds.put(R.id.card_type_discount_name, 2);
        sViewsWithIds.put(R.id.card_type_name, 3);
        sViewsWithIds.put(R.id.card_type_real_price_icon, 4);
        sViewsWithIds.put(R.id.card_type_real_price, 5);
        sViewsWithIds.put(R.id.card_type_real_price_yuan, 6);
        sViewsWithIds.put(R.id.card_type_origin_price_parent, 7);
        sViewsWithIds.put(R.id.card_type_origin_price, 8);
        sViewsWithIds.put(R.id.card_type_per_month, 9);
        sViewsWithIds.put(R.id.card_type_number, 10);
    }

    public ActivityVipCardTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 passed here must stay larger than the highest slot in sViewsWithIds (10). A
        // smaller size would make mapBindings fail to store the last views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVipCardTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings indices must follow the slot numbers in sViewsWithIds. A mismatched index
        // passes the wrong view, or fails the cast, for that field.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // Clears the layout tag that mapBindings used to find this view. Then setRootTag stores
        // this binding on the root, so a later bind() on the same view can return it.
        this.cardTypeContentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. With no variables it just marks "everything dirty".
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
            // No variables exist, so every id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the flags and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

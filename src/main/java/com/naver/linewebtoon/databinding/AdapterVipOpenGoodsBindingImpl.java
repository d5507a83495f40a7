/*
 * Completes the adapter_vip_open_goods binding. It maps nine view ids to array slots, lets
 * mapBindings fill the array from the inflated tree, and passes the views to the parent in field
 * order. It holds no variables and binds no expressions, so the dirty-flag word only records
 * whether a pass is pending, and executeBindings just clears it.
 */
package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/** The card products row: views only, no variables. */
public class AdapterVipOpenGoodsBindingImpl extends AdapterVipOpenGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 follow this order; slot 0 is the root, which has no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_way_alipay, 1);
        sViewsWithIds.put(R.id.payment_way_more, 2);
        sViewsWithIds.put(R.id.payment_way_qq, 3);
        sViewsWithIds.put(R.id.payment_way_wechat, 4);
        sViewsWithIds.put(R.id.vipOpenGoodsDesc, 5);
        sViewsWithIds.put(R.id.vipOpenGoodsList, 6);
        sViewsWithIds.put(R.id.vipOpenGoodsPrivacyIcon, 7);
        sViewsWithIds.put(R.id.vipOpenGoodsPrivacyText, 8);
        sViewsWithIds.put(R.id.vipOpenGoodsSubmit, 9);
    }

    public AdapterVipOpenGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdapterVipOpenGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's field order. For example, the root in slot 0 becomes
        // the ninth argument, vipOpenGoodsRoot, and slot 9 becomes vipOpenGoodsSubmit.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            );
        // Uses the public root field, already set by super, to clear the tag mapBindings read.
        this.vipOpenGoodsRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

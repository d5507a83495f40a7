package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.linewebtoon.cn.R;

public class HolderMyDalvoLixRankBindingImpl extends HolderMyDalvoLixRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 8 slots: the root at 0, the six includes at 1 to 6 and the title at 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Includes are attached to slot 0, the root; slot n holds the nth include in layout order,
        // so slot 1 is itemFirst and slot 6 is itemSixth.
        sIncludes.setIncludes(0,
            new String[] {"item_my_month_ticket_rank", "item_my_month_ticket_rank", "item_my_month_ticket_rank", "item_my_month_ticket_rank", "item_my_month_ticket_rank", "item_my_month_ticket_rank"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {R.layout.item_my_month_ticket_rank, R.layout.item_my_month_ticket_rank, R.layout.item_my_month_ticket_rank, R.layout.item_my_month_ticket_rank, R.layout.item_my_month_ticket_rank, R.layout.item_my_month_ticket_rank});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticketRankTitle, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public HolderMyDalvoLixRankBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HolderMyDalvoLixRankBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 6 local fields, one per included binding, numbered alphabetically as in onFieldChange:
        // Third 0, Forth 1, Fifth 2, First 3, Sixth 4, Second 5.
        super(bindingComponent, root, 6
            , (com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding) bindings[5]
            , (com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding) bindings[1]
            , (com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding) bindings[4]
            , (com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding) bindings[2]
            , (com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding) bindings[6]
            , (com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each child lets this binding run their pending bindings and observe their
        // changes; without it children would rebind on their own schedule.
        setContainedBinding(this.itemFifth);
        setContainedBinding(this.itemFirst);
        setContainedBinding(this.itemForth);
        setContainedBinding(this.itemSecond);
        setContainedBinding(this.itemSixth);
        setContainedBinding(this.itemThird);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit after the six child bits 0x1 to 0x20, used for this binding
                // itself.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too so a full refresh reaches every included item, not only
        // this layout.
        itemFirst.invalidateAll();
        itemSecond.invalidateAll();
        itemThird.invalidateAll();
        itemForth.invalidateAll();
        itemFifth.invalidateAll();
        itemSixth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work counts as pending for the parent, so the check is true until
        // all six are clean.
        if (itemFirst.hasPendingBindings()) {
            return true;
        }
        if (itemSecond.hasPendingBindings()) {
            return true;
        }
        if (itemThird.hasPendingBindings()) {
            return true;
        }
        if (itemForth.hasPendingBindings()) {
            return true;
        }
        if (itemFifth.hasPendingBindings()) {
            return true;
        }
        if (itemSixth.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children share the owner so LiveData in included items follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemFirst.setLifecycleOwner(lifecycleOwner);
        itemSecond.setLifecycleOwner(lifecycleOwner);
        itemThird.setLifecycleOwner(lifecycleOwner);
        itemForth.setLifecycleOwner(lifecycleOwner);
        itemFifth.setLifecycleOwner(lifecycleOwner);
        itemSixth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the local field numbering from the constructor; an id outside 0 to 5 is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemThird((com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding) object, fieldId);
            case 1 :
                return onChangeItemForth((com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding) object, fieldId);
            case 2 :
                return onChangeItemFifth((com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding) object, fieldId);
            case 3 :
                return onChangeItemFirst((com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding) object, fieldId);
            case 4 :
                return onChangeItemSixth((com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding) object, fieldId);
            case 5 :
                return onChangeItemSecond((com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole child changed; its bit is 0x4 for local field 2, i.e. bit 1
     * shifted by the field id.
     */
    private boolean onChangeItemFifth(com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding ItemFifth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFirst(com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding ItemFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemForth(com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding ItemForth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSecond(com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding ItemSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSixth(com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding ItemSixth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemThird(com.naver.linewebtoon.databinding.ItemMyDalvoLixRankBinding ItemThird, int fieldId) {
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
            // Flags are cleared before children run so a change raised while they bind sets a
            // fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Children execute in rank order, first to sixth, regardless of the local field numbering.
        executeBindingsOn(itemFirst);
        executeBindingsOn(itemSecond);
        executeBindingsOn(itemThird);
        executeBindingsOn(itemForth);
        executeBindingsOn(itemFifth);
        executeBindingsOn(itemSixth);
    }
}

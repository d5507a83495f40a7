/*
 * Builds the binding for a block that holds three copies of the item_my_month_ticket_support
 * layout plus five plain views. The three included rows become child bindings. Setting the
 * lifecycle owner, invalidation, the pending check and rebinding on this binding are all passed to
 * the three children, so the block rebinds as one unit. mDirtyFlags uses bits 0 to 2 for change
 * notices from the children and bit 3 for a full invalidation.
 */
package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/** The "supported titles" block of my tickets: three included title rows and the views around them. */
public class HolderMyDalvoLixSupportBindingImpl extends HolderMyDalvoLixSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the three includes at 1 to 3, and the five views with ids at
        // 4 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // All three includes sit under the view in slot 0 and share one layout. Each still gets
        // its own ItemMyDalvoLixSupportBinding.
        sIncludes.setIncludes(0,
            new String[] {"item_my_month_ticket_support", "item_my_month_ticket_support", "item_my_month_ticket_support"},
            new int[] {1, 2, 3},
            new int[] {R.layout.item_my_month_ticket_support, R.layout.item_my_month_ticket_support, R.layout.item_my_month_ticket_support});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomBlankView, 4);
        sViewsWithIds.put(R.id.ticketCheckAll, 5);
        sViewsWithIds.put(R.id.ticketCheckAllIcon, 6);
        sViewsWithIds.put(R.id.ticketRankEmptyImage, 7);
        sViewsWithIds.put(R.id.ticketTitle, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HolderMyDalvoLixSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HolderMyDalvoLixSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers the three child bindings. bottomBlankView from slot 4
        // comes first in the arguments, followed by the children from slots 1 to 3.
        super(bindingComponent, root, 3
            , (View) bindings[4]
            , (ItemMyDalvoLixSupportBinding) bindings[1]
            , (ItemMyDalvoLixSupportBinding) bindings[2]
            , (ItemMyDalvoLixSupportBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Registers each child as contained in this binding. This must come after super has
        // assigned itemFirst, itemSecond and itemThird.
        setContainedBinding(this.itemFirst);
        setContainedBinding(this.itemSecond);
        setContainedBinding(this.itemThird);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is bit 3, above the child bits 0 to 2, so a full invalidation is never mistaken
            // for one child's change.
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so their views rebind along with this block.
        itemFirst.invalidateAll();
        itemSecond.invalidateAll();
        itemThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flag is read under the lock, while the children are asked outside
            // it. If any child has pending work, this also returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return itemFirst.hasPendingBindings() || itemSecond.hasPendingBindings() || itemThird.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, although no variable exists and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so they all follow one lifecycle.
        itemFirst.setLifecycleOwner(lifecycleOwner);
        itemSecond.setLifecycleOwner(lifecycleOwner);
        itemThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 from local fields 0 to 2 counts. For example, a notice from localFieldId
        // 2 sets bit 4 (1 << 2) and returns true; every other notice is ignored.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 3) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the children run, so a change noted while they bind stays
        // pending for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each child applies its own pending updates within this same pass, in the order first,
        // second, third.
        executeBindingsOn(itemFirst);
        executeBindingsOn(itemSecond);
        executeBindingsOn(itemThird);
    }

    /**
     * Declared last but still initialized before the constructor body runs. The invalidateAll
     * there therefore overwrites this all-ones start with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

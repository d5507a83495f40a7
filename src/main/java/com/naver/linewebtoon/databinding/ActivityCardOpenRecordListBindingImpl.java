/*
 * The constructor chain turns the inflated tree into an array with mapBindings, casts its entries
 * into the superclass's typed fields, tags the root with this binding and marks it dirty. With
 * nothing to bind, the only state is one dirty bit. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.linewebtoon.cn.R;

/** Binds activity_card_open_record_list: the root at slot 0, the twelve id views at 1 to 12; no variables. */
public class ActivityCardOpenRecordListBindingImpl extends ActivityCardOpenRecordListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot the private constructor reads; for example, cardOpenRecordPager
        // at 6 is cast to ViewPager2. Slot numbers and casts must therefore change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardAutoPayTabLine, 1);
        sViewsWithIds.put(R.id.cardAutoPayTabText, 2);
        sViewsWithIds.put(R.id.cardOpenRecordHelp, 3);
        sViewsWithIds.put(R.id.cardOpenRecordImageBack, 4);
        sViewsWithIds.put(R.id.cardOpenRecordLine, 5);
        sViewsWithIds.put(R.id.cardOpenRecordPager, 6);
        sViewsWithIds.put(R.id.cardOpenRecordSpace, 7);
        sViewsWithIds.put(R.id.cardOpenRecordTabDividing, 8);
        sViewsWithIds.put(R.id.cardOpenRecordTabLine, 9);
        sViewsWithIds.put(R.id.cardOpenRecordTabText, 10);
        sViewsWithIds.put(R.id.cardOpenRecordTitle, 11);
        sViewsWithIds.put(R.id.cardOpenRecordTitleDividing, 12);
    }

    /**
     * Starts with every bit set, so a rebind is pending before the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityCardOpenRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 sizes the array for slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityCardOpenRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; this binding has none.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags locks on this, so a check and a clear never interleave.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is all a rebind does here, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
}

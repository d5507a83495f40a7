package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/**
 * Only view references are held; with no expressions in the layout, a rebind changes nothing on
 * screen.
 */
public class GenreListSortHolderBindingImpl extends GenreListSortHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Twenty ids fill slots 1..20; slot 0 is the ConstraintLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.genre_tab_lv, 1);
        sViewsWithIds.put(R.id.sort_order_layout, 2);
        sViewsWithIds.put(R.id.mana_tab_view, 3);
        sViewsWithIds.put(R.id.latest_tab_view, 4);
        sViewsWithIds.put(R.id.collapsing_layout, 5);
        sViewsWithIds.put(R.id.collapsing_text, 6);
        sViewsWithIds.put(R.id.collapsing_img, 7);
        sViewsWithIds.put(R.id.webtoon_pay_layout, 8);
        sViewsWithIds.put(R.id.cost_all_tab_view, 9);
        sViewsWithIds.put(R.id.cost_free_tab_view, 10);
        sViewsWithIds.put(R.id.cost_look_ahead_tab_view, 11);
        sViewsWithIds.put(R.id.cost_daily_pass_tab_view, 12);
        sViewsWithIds.put(R.id.cost_other_tab_view, 13);
        sViewsWithIds.put(R.id.webtoon_state_layout, 14);
        sViewsWithIds.put(R.id.all_tab_view, 15);
        sViewsWithIds.put(R.id.serial_tab_view, 16);
        sViewsWithIds.put(R.id.termimation_tab_view, 17);
        sViewsWithIds.put(R.id.type_state_layout, 18);
        sViewsWithIds.put(R.id.comic_tab_view, 19);
        sViewsWithIds.put(R.id.novel_tab_view, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public GenreListSortHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus twenty mapped views and must cover the highest slot, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }


    private GenreListSortHolderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Parameters are in alphabetical field order, so indexes jump; for example allTabView
        // takes slot 15 and collapsingImg slot 7, as set in the static map.
        super(component, root, 0
                , (TextView) bindings[15]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[19]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[20]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[14]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared so the binding can store its own tag there.
        this.mboundView0.setTag(null);

        setRootTag(root);

        // Marks the binding dirty and schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; the id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

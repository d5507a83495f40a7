package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

public class ActivityUserRanking2BindingImpl extends ActivityUserRanking2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers run from 1 to 19 in layout order; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.rank_ticket_title_root, 1);
        sViewsWithIds.put(R.id.rank_ticket_back, 2);
        sViewsWithIds.put(R.id.rank_ticket_title, 3);
        sViewsWithIds.put(R.id.episode_scrollview, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.title_header, 6);
        sViewsWithIds.put(R.id.titleThumbnail, 7);
        sViewsWithIds.put(R.id.titleName, 8);
        sViewsWithIds.put(R.id.titleMonthRank, 9);
        sViewsWithIds.put(R.id.titleTicketCount, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.scroll_item_parent, 12);
        sViewsWithIds.put(R.id.indicator_view_child, 13);
        sViewsWithIds.put(R.id.rankingViewPager, 14);
        sViewsWithIds.put(R.id.currentUserTicketInfo, 15);
        sViewsWithIds.put(R.id.currentUserRank, 16);
        sViewsWithIds.put(R.id.currentUserIcon, 17);
        sViewsWithIds.put(R.id.currentUserTicketCount, 18);
        sViewsWithIds.put(R.id.voteBtn, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityUserRanking2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover the root plus the nineteen ids above; this count must grow if an id
        // is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityUserRanking2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match each view's real type in the layout or construction throws a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.naver.linewebtoon.my.widget.CustomIndicator) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.naver.linewebtoon.my.widget.AdvancedCustomTabLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag stops a later bind call from treating the root as a view that
        // already holds a binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because the layout declares no variables.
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
        // Reports success for any id, so callers cannot detect an unknown variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // executeBindings only resets the flag; no view is written here.
            mDirtyFlags = 0;
        }
    }
}

package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.widget.TitleThumbnailView;

/**
 * The layout has no bound expressions; this class only caches view references.
 */
public class GenreListItemHolderBindingImpl extends GenreListItemHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1..10 follow the order of ids in the layout; slot 0 stays for the ConstraintLayout
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemRoot, 1);
        sViewsWithIds.put(R.id.title_thumbnail, 2);
        sViewsWithIds.put(R.id.novel_icon, 3);
        sViewsWithIds.put(R.id.genre_hide_layout, 4);
        sViewsWithIds.put(R.id.title_name, 5);
        sViewsWithIds.put(R.id.title_status_text, 6);
        sViewsWithIds.put(R.id.genre_name, 7);
        sViewsWithIds.put(R.id.rank_like_img, 8);
        sViewsWithIds.put(R.id.likeit_count, 9);
        sViewsWithIds.put(R.id.description, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * All bits set means pending until the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public GenreListItemHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 equals the root plus ten id-mapped views; a smaller count would drop a slot and break
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }


    private GenreListItemHolderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the alphabetical field order of the parent constructor, not slot order,
        // so each index must match its id in the static map.
        super(component, root, 0
                , (TextView) bindings[10]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[8]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]
                , (TitleThumbnailView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag so the binding's own tag on the root is not mixed up with a layout
        // tag.
        this.mboundView0.setTag(null);

        setRootTag(root);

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
        // There are no variables; every id is reported as set and ignored.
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

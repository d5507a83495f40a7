/*
 * Fills the title bar fields from an inflated view tree. mapBindings puts the RelativeLayout root
 * at slot 0 and the back button, title and right text at slots 1 to 3. The constructor hands these
 * to the parent in the parent's own parameter order, so slot numbers and argument order differ.
 * With no variables, binding only clears the dirty flag that invalidateAll sets.
 */
package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.linewebtoon.cn.R;

/** The title bar has no variables; its views are reached by id. */
public class MainTitleLayoutBindingImpl extends MainTitleLayoutBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because slot 0 holds the root. The array size 4 passed to
        // mapBindings is three ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_title_back_btn, 1);
        sViewsWithIds.put(R.id.main_title_title, 2);
        sViewsWithIds.put(R.id.main_title_right_text, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public MainTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MainTitleLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the parent's parameters: back button (slot 1), right text (slot 3),
        // root (slot 0), title (slot 2). Swapping slots 2 and 3 would not fail any cast, since
        // both are TextViews, but the title and right text would silently trade places.
        super(component, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // mainTitleRoot is the root view, so this clears the tag mapBindings read before
        // setRootTag stores the binding there.
        this.mainTitleRoot.setTag(null);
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
            // Stays true from invalidateAll until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything.
        return true;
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

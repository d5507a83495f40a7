/*
 * Fills the float activity binding from its inflated tree. mapBindings puts the
 * PopViewerScrollView root at slot 0, and the close button, scroll container and spacer at their
 * mapped slots. The constructor passes slot 0 as activityRoot, so the root view and activityRoot
 * are the same object. With no variables, rebinding only clears the dirty flag that invalidateAll
 * sets.
 */
package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

/** Binds promotion_template_float_activity: no variables, only its views. */
public class PromotionTemplateFloatActivityBindingImpl extends PromotionTemplateFloatActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The three ids map to slots 2 to 4, so mapBindings is asked for 5 slots to hold the
        // highest index.
        sViewsWithIds.put(R.id.promotion_activity_close_btn, 2);
        sViewsWithIds.put(R.id.scroll_container, 3);
        sViewsWithIds.put(R.id.space_view, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PromotionTemplateFloatActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PromotionTemplateFloatActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // activityRoot receives the root from slot 0; the other arguments come from slots 2, 3 and
        // 4 in the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.naver.linewebtoon.viewlayer.widget.PopViewerScrollView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[4]
            );
        ((com.naver.linewebtoon.viewlayer.widget.PopViewerScrollView) bindings[0]).setTag(null);
        // The root's tag was cleared just above; setRootTag stores this binding on it so bind
        // finds it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Every id is refused, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing reads data, so only the flag is reset to 0.
            mDirtyFlags = 0;
        }
    }
}

package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

public class FragmentNovelSettingBottomBarBindingImpl extends FragmentNovelSettingBottomBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, so ids start at 1. Indexes must be unique, or two fields would share a
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.novelSettingBottomPartOne, 1);
        sViewsWithIds.put(R.id.novelSettingBottomPartTwo, 2);
        sViewsWithIds.put(R.id.novelSettingBottomPreChapter, 3);
        sViewsWithIds.put(R.id.novelSettingBottomPreText, 4);
        sViewsWithIds.put(R.id.novelSettingBottomSeekBar, 5);
        sViewsWithIds.put(R.id.novelSettingBottomNextText, 6);
        sViewsWithIds.put(R.id.novelSettingBottomNextChapter, 7);
        sViewsWithIds.put(R.id.one, 8);
        sViewsWithIds.put(R.id.two, 9);
        sViewsWithIds.put(R.id.three, 10);
        sViewsWithIds.put(R.id.four, 11);
        sViewsWithIds.put(R.id.novelSettingBottomPraise, 12);
        sViewsWithIds.put(R.id.novelSettingBottomPraiseText, 13);
        sViewsWithIds.put(R.id.novelSettingBottomComment, 14);
        sViewsWithIds.put(R.id.novelSettingBottomCommentText, 15);
        sViewsWithIds.put(R.id.bottomBarScrollType, 16);
        sViewsWithIds.put(R.id.bottomBarScrollTypeText, 17);
        sViewsWithIds.put(R.id.novelSettingBottomSetting, 18);
        sViewsWithIds.put(R.id.bottomBarSettingText, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNovelSettingBottomBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the root plus 19 id'd views, with the highest index being 19.
        // Adding a view means adding a map entry and raising this count, or the array is too
        // short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentNovelSettingBottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots feed the base constructor in its parameter order, not in index order. For example,
        // bottomBarScrollType comes from slot 16 and the guideline "four" from slot 11. 0 means
        // there are no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's tag on the root so it is not read later as view data.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so binding the same view again returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since the layout has no variables or expressions to
                // track separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations collapse
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings uses to clear the flags, so a
            // concurrent pass is not misread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change notification never forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty state. There are no expressions to evaluate, so after this
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

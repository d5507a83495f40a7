package com.naver.linewebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.cn.R;

public class FragmentNovelSettingContentBindingImpl extends FragmentNovelSettingContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root ConstraintLayout, so
        // ids start at 1. Every index must be distinct, or two fields would read the same view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.novelSettingInsideHeader, 1);
        sViewsWithIds.put(R.id.novelSettingInsideLight0, 2);
        sViewsWithIds.put(R.id.novelSettingInsideSeekBar, 3);
        sViewsWithIds.put(R.id.novelSettingInsideLight1, 4);
        sViewsWithIds.put(R.id.novelSettingInsideBgText, 5);
        sViewsWithIds.put(R.id.novelViewerFontBgColorScroll, 6);
        sViewsWithIds.put(R.id.novelViewerFontBgColorParent, 7);
        sViewsWithIds.put(R.id.novelViewerFontBgColor1, 8);
        sViewsWithIds.put(R.id.novelViewerFontBgColor2, 9);
        sViewsWithIds.put(R.id.novelViewerFontBgColor3, 10);
        sViewsWithIds.put(R.id.novelViewerFontBgColor4, 11);
        sViewsWithIds.put(R.id.novelViewerFontBgColor5, 12);
        sViewsWithIds.put(R.id.novelViewerFontBgColor6, 13);
        sViewsWithIds.put(R.id.novelViewerFontBgColor7, 14);
        sViewsWithIds.put(R.id.novelSettingInsideFontStyleText, 15);
        sViewsWithIds.put(R.id.novelViewerFontStyleScroll, 16);
        sViewsWithIds.put(R.id.novelViewerFontStyleParent, 17);
        sViewsWithIds.put(R.id.novelViewerFontStyle1, 18);
        sViewsWithIds.put(R.id.novelViewerFontStyle2, 19);
        sViewsWithIds.put(R.id.novelViewerFontStyle4, 20);
        sViewsWithIds.put(R.id.novelSettingInsideFontSizeText, 21);
        sViewsWithIds.put(R.id.fontSizeIncreaseImg, 22);
        sViewsWithIds.put(R.id.fontSizeText, 23);
        sViewsWithIds.put(R.id.fontSizeDecreaseImg, 24);
        sViewsWithIds.put(R.id.novelSettingInsideFontSpaceText, 25);
        sViewsWithIds.put(R.id.fontSpaceIncreaseImg, 26);
        sViewsWithIds.put(R.id.fontSpaceText, 27);
        sViewsWithIds.put(R.id.fontSpaceDecreaseImg, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNovelSettingContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots: the root plus 28 id'd views, with the highest index being 28. A new view needs
        // both a map entry and a larger count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentNovelSettingContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor parameter order, not index order. For example,
        // fontSizeDecreaseImg is slot 24 and novelViewerFontStyleScroll is slot 16. Each cast must
        // match the view type the layout declares for that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.HorizontalScrollView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's tag on the root so it is not mistaken for view data later.
        this.mboundView0.setTag(null);
        // Links this binding to the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers everything, since the layout declares no variables or
                // expressions.
                mDirtyFlags = 0x1L;
        }
        // Defers to a scheduled executeBindings, so repeated invalidations run only one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that executeBindings uses when clearing, so the answer
            // is consistent with a concurrent pass.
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
        // No fields are observed, so change notifications never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty state, since there is nothing to evaluate. After this
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

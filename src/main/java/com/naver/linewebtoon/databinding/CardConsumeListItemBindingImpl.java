package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardConsumeListItemBindingImpl extends CardConsumeListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view has a binding expression, so no id-only views need mapping.
        sViewsWithIds = null;
    }

    public CardConsumeListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots; the layout root is itself cardConsumeItem at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardConsumeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.cardConsumeEpisodeTitle.setTag(null);
        this.cardConsumeItem.setTag(null);
        this.cardConsumeNumber.setTag(null);
        this.cardConsumeTickets.setTag(null);
        this.cardConsumeTime.setTag(null);
        this.cardConsumeTitle.setTag(null);
        setRootTag(root);
        // Forces a first full bind before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is the full-refresh bit here, since 0x1 and 0x2 are taken by the two
                // variables.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (4 == variableId) {
            // Unboxing a null here throws, so callers must pass a Boolean.
            setExpire((boolean) variable);
        }
        else if (3 == variableId) {
            setConsumeData((com.naver.linewebtoon.talvono.repository.api.bean.CardConsumeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpire(boolean Expire) {
        this.mExpire = Expire;
        synchronized(this) {
            // Flag 0x1 marks expire changed; it drives the title and time texts only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setConsumeData(@Nullable com.naver.linewebtoon.talvono.repository.api.bean.CardConsumeBean ConsumeData) {
        this.mConsumeData = ConsumeData;
        synchronized(this) {
            // Flag 0x2 marks consumeData changed; it drives every text field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock so a change arriving during the bind schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expire = mExpire;
        com.naver.linewebtoon.talvono.repository.api.bean.CardConsumeBean consumeData = mConsumeData;
        java.lang.String consumeNumberText = null;
        java.lang.String consumeTicketsText = null;
        java.lang.String episodeName = null;
        java.lang.String endTimeText = null;
        java.lang.String titleName = null;
        java.lang.String usedTimeText = null;
        java.lang.String consumeTitleText = null;
        java.lang.String consumeTimeText = null;

        // Sets the branch bits on the local copy only: expire selects 0x10 and 0x40, otherwise 0x8
        // and 0x20.
        if ((dirtyFlags & 0x7L) != 0) {

                if (expire) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
        }
        // Mask 0x6 means consumeData changed or a full refresh is pending.
        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.String code = null;
                java.lang.String name = null;

                if (consumeData != null) {
                    // read consumeData.getEpisodeName()
                    episodeName = consumeData.getEpisodeName();
                    // read consumeData.getCode()
                    code = consumeData.getCode();
                    // read consumeData.getName()
                    name = consumeData.getName();
                }

                // read "明细编号：" + (consumeData.getCode())
                consumeNumberText = "明细编号：" + code;
                // read "-1" + (consumeData.getName())
                consumeTicketsText = "-1" + name;
        }
        // Only the branch picked above is computed; for example, an expired row reads the end time
        // and skips the used time.
        if ((dirtyFlags & 0x38L) != 0) {

                if ((dirtyFlags & 0x10L) != 0) {
                    // read "过期时间：" + (consumeData.getEndTime())
                    endTimeText = "过期时间：" + (consumeData != null ? consumeData.getEndTime() : null);
                }
                if ((dirtyFlags & 0x20L) != 0 && consumeData != null) {
                    // read consumeData.getTitleName()
                    titleName = consumeData.getTitleName();
                }
                if ((dirtyFlags & 0x8L) != 0) {
                    // read "消耗时间：" + (consumeData.getUsedTime())
                    usedTimeText = "消耗时间：" + (consumeData != null ? consumeData.getUsedTime() : null);
                }
        }
        // Must follow the branch block, since it reads the text that block just built.
        if ((dirtyFlags & 0x7L) != 0) {

                // read expire ? "过期失效" : consumeData.getTitleName()
                consumeTitleText = expire ? "过期失效" : titleName;
                // read expire ? end time text : used time text
                consumeTimeText = expire ? endTimeText : usedTimeText;
        }
        // Episode, number and ticket texts do not depend on expire, so a change to expire alone
        // skips them.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardConsumeEpisodeTitle, episodeName);
            // Runs after setText so the style applies to the episode name just set.
            bindingadapter.TextStyleHelper.applyStyle(this.cardConsumeEpisodeTitle, episodeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardConsumeNumber, consumeNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardConsumeTickets, consumeTicketsText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardConsumeTime, consumeTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardConsumeTitle, consumeTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expire
        flag 1 (0x2L): consumeData
        flag 2 (0x4L): null
        flag 3 (0x8L): !expire, used time text
        flag 4 (0x10L): expire, end time text
        flag 5 (0x20L): !expire, title name
        flag 6 (0x40L): expire, expired title
    flag mapping end*/
}

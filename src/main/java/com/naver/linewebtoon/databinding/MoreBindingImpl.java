package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.linewebtoon.generated.callback.ViewCallback;

/**
 * Binds the "more" screen. Bit 0x1 means More was replaced or fired a whole-object change, 0x2 the
 * presenter, 0x4 and 0x8 More field ids 13 and 8, and 0x10 a full refresh. Bits 0x20 and up are
 * set only inside executeBindings.
 */
public class MoreBindingImpl extends MoreBinding implements ViewCallback.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 5 to 8 are reached by id alone and never have bound values written to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.toolbar, 5);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.more_title, 6);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.more_menu, 7);
        sViewsWithIds.put(com.naver.linewebtoon.cn.R.id.text_login_info, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public MoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: indices 0-4 are tagged views and 5-8 come from sViewsWithIds above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the observed More at slot 0, which setMore registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.naver.linewebtoon.common.widget.StretchGridLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Tags are cleared once mapBindings has used them to place views into their slots.
        this.homeNotice.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.noticeLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ViewCallback(this, 2);
        mCallback5 = new ViewCallback(this, 3);
        mCallback3 = new ViewCallback(this, 1);
        // Must run last, so the first pass writes every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so a full refresh recomputes all
                // outputs.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false so the caller can try another binding.
        if (9 == variableId) {
            setMore((com.naver.linewebtoon.main.model.More) variable);
        }
        else if (12 == variableId) {
            setMorePresenter((com.naver.linewebtoon.main.model.MorePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMore(@Nullable com.naver.linewebtoon.main.model.More More) {
        // Registers a listener on the new More, so its field changes arrive in onFieldChange with
        // local id 0.
        updateRegistration(0, More);
        this.mMore = More;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setMorePresenter(@Nullable com.naver.linewebtoon.main.model.MorePresenter MorePresenter) {
        this.mMorePresenter = MorePresenter;
        synchronized(this) {
            // No mask in executeBindings includes 0x2. A new presenter changes no view and is only
            // read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMore((com.naver.linewebtoon.main.model.More) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMore(com.naver.linewebtoon.main.model.More More, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change made while binding marks the flags dirty
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String moreNoticeTitle = null;
        java.lang.CharSequence moreNoticeTitleText = null;
        android.text.Spanned moreNoticeTitleHtml = null;
        com.naver.linewebtoon.main.model.More more = mMore;
        boolean moreNoticeTitleNull = false;
        com.naver.linewebtoon.notice.Notice moreNotice = null;
        boolean moreIsLoggedIn = false;
        int moreIsLoggedInVisibilityVisibleGone = 0;

        // 0x1d is 0x1, 0x4, 0x8 and 0x10 together.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // A null More counts as logged out, so the container stays visible.
                    if (more != null) {
                        // read more.isLoggedIn
                        moreIsLoggedIn = more.isLoggedIn();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(moreIsLoggedIn) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // the container is hidden once the user is logged in
                    moreIsLoggedInVisibilityVisibleGone = moreIsLoggedIn ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x15L) != 0) {


                    // A null More or Notice leaves the title null, which shows the ellipsis below.
                    if (more != null) {
                        // read more.notice
                        moreNotice = more.getNotice();
                    }


                    if (moreNotice != null) {
                        // read more.notice.title
                        moreNoticeTitle = moreNotice.getTitle();
                    }


                    // read more.notice.title == null
                    moreNoticeTitleNull = ((moreNoticeTitle) == (null));
                if((dirtyFlags & 0x15L) != 0) {
                    if(moreNoticeTitleNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // 0x80 is set only for a non-null title, so fromHtml never receives null.
        if ((dirtyFlags & 0x80L) != 0) {
                    moreNoticeTitleHtml = android.text.Html.fromHtml(moreNoticeTitle);
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // a missing title is shown as an ellipsis
            moreNoticeTitleText = (moreNoticeTitleNull) ? ("...") : (moreNoticeTitleHtml);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeNotice, moreNoticeTitleText);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.homeNotice.setOnClickListener(mCallback4);
            this.loginButton.setOnClickListener(mCallback5);
            this.noticeLabel.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setVisibility(moreIsLoggedInVisibilityVisibleGone);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // more
        com.naver.linewebtoon.main.model.More more = mMore;
        // more != null
        boolean moreNotNull = false;
        // morePresenter
        com.naver.linewebtoon.main.model.MorePresenter morePresenter = mMorePresenter;
        // morePresenter != null
        boolean morePresenterNotNull = false;
        switch(sourceId) {
            case 2: {
                // morePresenter
                morePresenter = mMorePresenter;
                // more
                more = mMore;

                // Fields are read at click time, so a presenter set after binding still gets the
                // click.
                morePresenterNotNull = ((morePresenter) != (null));
                if (morePresenterNotNull) {



                        moreNotNull = ((more) != (null));
                    // Both presenter and More must be present, otherwise the click is ignored.
                    if (moreNotNull) {

                        morePresenter.onClickLatestNotice(callbackArg_0, more.getNotice());
                    }
                }
                break;
            }
            case 3: {
                // morePresenter
                morePresenter = mMorePresenter;
                // morePresenter != null
                morePresenterNotNull = ((morePresenter) != (null));
                if (morePresenterNotNull) {


                    morePresenter.onClickLogin(callbackArg_0);
                }
                break;
            }
            case 1: {
                // morePresenter
                morePresenter = mMorePresenter;
                // morePresenter != null
                morePresenterNotNull = ((morePresenter) != (null));
                if (morePresenterNotNull) {


                    morePresenter.onClickNotice(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

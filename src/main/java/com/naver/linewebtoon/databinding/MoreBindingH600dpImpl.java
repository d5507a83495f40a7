package com.naver.linewebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.linewebtoon.generated.callback.ViewCallback;
import com.naver.linewebtoon.cn.R;

/**
 * Binding for the h600dp variant of the more layout. Bits 0x1, 0x2, 0x4 and 0x8 of the dirty flags
 * mark more, morePresenter and the two watched fields of more. Bit 0x10 marks a full rebind. Bits
 * 0x20 to 0x100 are per-pass branch bits that only ever live in executeBindings.
 */
public class MoreBindingH600dpImpl extends MoreBinding implements ViewCallback.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have an id but no bound expression. The numbers are their slots in
        // the bindings array, which is why mapBindings is given 9 slots (indexes 0 to 8).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.more_title, 6);
        sViewsWithIds.put(R.id.more_menu, 7);
        sViewsWithIds.put(R.id.text_login_info, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public MoreBindingH600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MoreBindingH600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 means only slot 0, the observable more, is tracked.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.naver.linewebtoon.common.widget.StretchGridLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.homeNotice.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.noticeLabel.setTag(null);
        // Tags are cleared before the root is tagged, so that the view tree is marked as belonging
        // to this binding only once all bound views have been mapped.
        setRootTag(root);
        // listeners
        mCallback8 = new ViewCallback(this, 3);
        mCallback6 = new ViewCallback(this, 1);
        mCallback7 = new ViewCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing them in. 0x10 alone still reaches
                // every branch, because each mask in executeBindings includes 0x10.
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
        // 9: more, 12: morePresenter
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
        // Registration comes first, so that later property changes on the new more object, or on
        // no object when it is null, are routed to onChangeMore.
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
    /**
     * Field id 0 means every property changed. 13 and 8 mark the two fields whose changes affect
     * the notice text (0x4) and the login visibility (0x8) respectively.
     */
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so that a change arriving during this
            // pass is kept for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // more
        com.naver.linewebtoon.main.model.More More = mMore;
        // loggedIn
        boolean loggedIn = false;
        // more.notice
        com.naver.linewebtoon.notice.Notice moreNotice = null;
        // more.notice.title
        java.lang.String moreNoticeTitle = null;
        // more.notice.title == null
        boolean moreNoticeTitleJavaLangObjectNull = false;
        // Html.fromHtml(more.notice.title)
        java.lang.CharSequence moreNoticeTitleHtml = null;
        // more.notice.title == null ? "..." : Html.fromHtml(more.notice.title)
        java.lang.CharSequence moreNoticeTitleMoreNoticeTitle = null;
        // loggedIn ? android.view.View.GONE : android.view.View.VISIBLE
        int loggedInJavaLangObjectNullLoggedInViewGONEViewVISIBLE = 0;

        // 0x1d = 0x1|0x4|0x8|0x10. A change to morePresenter alone (0x2) touches no views.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    // loggedIn
                    loggedIn = (More != null) ? More.isLoggedIn() : false;
                if((dirtyFlags & 0x19L) != 0) {
                    if(loggedIn) {
                            // 0x40 and 0x20 record which side of the loggedIn branch was taken.
                            // Nothing reads them in this pass.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // loggedIn ? android.view.View.GONE : android.view.View.VISIBLE
                    loggedInJavaLangObjectNullLoggedInViewGONEViewVISIBLE = ((loggedIn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x15 = 0x1|0x4|0x10, meaning more, its notice field, or a full rebind.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (More != null) {
                        // read more.notice
                        moreNotice = More.getNotice();
                    }
                    if (moreNotice != null) {
                        // read more.notice.title
                        moreNoticeTitle = moreNotice.getTitle();
                    }

                    // more.notice.title == null
                    moreNoticeTitleJavaLangObjectNull = (moreNoticeTitle) == (null);
                if((dirtyFlags & 0x15L) != 0) {
                    if(moreNoticeTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            // 0x80 means the title is non-null. Html.fromHtml below runs only in
                            // that case, so it never receives a null title.
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // read android.text.Html.fromHtml(more.notice.title)
                moreNoticeTitleHtml = android.text.Html.fromHtml(moreNoticeTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // more.notice.title == null ? "..." : Html.fromHtml(more.notice.title)
                moreNoticeTitleMoreNoticeTitle = ((moreNoticeTitleJavaLangObjectNull) ? ("...") : (moreNoticeTitleHtml));
        }


        // Listeners are attached only on a full rebind, because the callbacks are final and never
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.homeNotice.setOnClickListener(mCallback7);
            this.loginButton.setOnClickListener(mCallback8);
            this.noticeLabel.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeNotice, moreNoticeTitleMoreNoticeTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null more counts as logged out, so mboundView3 is shown.
            this.mboundView3.setVisibility(loggedInJavaLangObjectNullLoggedInViewGONEViewVISIBLE);
        }
    }
    // callback impls
        @Override
        public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            // localize variables for thread safety
            // morePresenter
            com.naver.linewebtoon.main.model.MorePresenter morePresenterOnClickNoticeMorePresenter = null;
            // morePresenter != null
            boolean morePresenterJavaLangObjectNull = false;



            // morePresenter is copied once per click, so a concurrent setter cannot null it out
            // between the check and the call. If morePresenter is null, the click is ignored.
            switch(sourceId) {
                case 1: {
                        // morePresenter
                        morePresenterOnClickNoticeMorePresenter = mMorePresenter;

                        morePresenterJavaLangObjectNull = (morePresenterOnClickNoticeMorePresenter) != (null);
                    if (morePresenterJavaLangObjectNull) {


                            // morePresenter.onClickNotice(callbackArg_0)
                            morePresenterOnClickNoticeMorePresenter.onClickNotice(callbackArg_0);
                    }
                    break;
                }
                case 2: {
                    // localize variables for thread safety
                    // more
                    com.naver.linewebtoon.main.model.More More = mMore;
                    // morePresenter
                    com.naver.linewebtoon.main.model.MorePresenter morePresenter = mMorePresenter;
                    // morePresenter != null
                    boolean morePresenterJavaLangObjectNull_1 = false;
                    // more != null
                    boolean moreJavaLangObjectNull_1 = false;


                    morePresenterJavaLangObjectNull_1 = (morePresenter) != (null);

                    // Case 2 needs both morePresenter and more. getNotice() may still return null
                    // to the presenter.
                    if (morePresenterJavaLangObjectNull_1) {

                        moreJavaLangObjectNull_1 = (More) != (null);
                        if (moreJavaLangObjectNull_1) {


                            // morePresenter.onClickLatestNotice(callbackArg_0, more.getNotice())
                            morePresenter.onClickLatestNotice(callbackArg_0, More.getNotice());
                        }
                    }
                    break;
                }
                case 3: {
                        // morePresenter
                        morePresenterOnClickNoticeMorePresenter = mMorePresenter;

                        morePresenterJavaLangObjectNull = (morePresenterOnClickNoticeMorePresenter) != (null);
                    if (morePresenterJavaLangObjectNull) {


                            // morePresenter.onClickLogin(callbackArg_0)
                            morePresenterOnClickNoticeMorePresenter.onClickLogin(callbackArg_0);
                    }
                    break;
                }
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

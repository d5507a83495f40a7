/*
 * Data-binding state with two bindable properties. Each setter stores its value and then notifies
 * with a fixed id, which must equal the generated binding's id for that property, or the view does
 * not update.
 */
package com.naver.linewebtoon.main.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.naver.linewebtoon.notice.Notice;

/**
 * What the "more" tab shows: whether the user is signed in (the sign-in row hides then) and the
 * latest notice. Property ids as MoreBindingImpl watches them: loggedIn 8, notice 13.
 */
public class More extends BaseObservable {

    static final int BR_LOGGED_IN = 8;
    static final int BR_NOTICE = 13;

    private boolean loggedIn;
    private Notice notice;

    @Bindable
    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        notifyPropertyChanged(BR_LOGGED_IN);
    }

    @Bindable
    public Notice getNotice() {
        return notice;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
        notifyPropertyChanged(BR_NOTICE);
    }
}

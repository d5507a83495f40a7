package com.naver.linewebtoon.home.viewmodel;

import androidx.lifecycle.ViewModel;

/** The home screen's popups (update, notices, promotions) shown one after another. */
public class PopupListViewModel extends ViewModel {

    /** Told when a popup is closed, so that the next one may show. */
    public interface PopupListener {
        void onPopupDismissed();
    }
}

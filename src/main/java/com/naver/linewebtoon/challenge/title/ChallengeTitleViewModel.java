/*
 * Keeps the title number fixed for the model's life; refresh calls notifyChange, which tells data
 * binding that every property may have changed, so every binding expression on this model is
 * evaluated again.
 */
package com.naver.linewebtoon.challenge.title;

import android.content.Context;

import androidx.databinding.BaseObservable;

/**
 * The header buttons of a challenge title's episode list (the Japanese service's layout): the
 * title they act on; refresh() rebinds them when the screen comes back.
 */
public class ChallengeTitleViewModel extends BaseObservable {

    private final int titleNo;

    public ChallengeTitleViewModel(Context context, int titleNo) {
        this.titleNo = titleNo;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public void refresh() {
        notifyChange();
    }
}

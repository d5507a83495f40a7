/*
 * Flags the favourites card list for a reload when a broadcast arrives. Unlike CardHomeReceiver,
 * it cancels no requests.
 */
package com.naver.linewebtoon.cn.cardhome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A sign-in, or a follow or read elsewhere, makes the favourites card list reload when it resumes. */
public class LoginReceiver extends BroadcastReceiver {

    private final CardFavoriteFragment fragment;

    public LoginReceiver(CardFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.pendingRefresh = true;
    }
}

/*
 * Marks a daily card page stale when a broadcast arrives. It first cancels the page's queued
 * Volley requests carrying its tag, so their answers are not delivered.
 */
package com.naver.linewebtoon.cn.cardhome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.naver.linewebtoon.common.volley.RequestQueueManager;

/**
 * A follow, like, read or sign-in elsewhere makes a day page's cards stale: its requests in flight
 * are dropped and the page reloads when it resumes.
 */
public class CardHomeReceiver extends BroadcastReceiver {

    private final CardHomeDailyFragment fragment;
    private final String requestTag;

    public CardHomeReceiver(CardHomeDailyFragment fragment, String requestTag) {
        this.fragment = fragment;
        this.requestTag = requestTag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        RequestQueueManager.getInstance().cancelAll(requestTag);
        // Only a flag is set here; the reload itself is left to the fragment.
        fragment.pendingRefresh = true;
    }
}

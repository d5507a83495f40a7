package com.naver.linewebtoon.episode.viewer.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.episode.viewer.model.LoadingState;

public class ImageLoadingBroadcastReceiver extends BroadcastReceiver {
    /**
     * Sends the state as its enum ordinal, so the LoadingState constants must keep the same order
     * on both ends. The broadcast is local to the app process.
     */
    public static void sendLoadingState(final Context context, LoadingState state) {
        Intent intent = new Intent("com.naver.linewebtoon.LOADING");
        intent.putExtra("load_state",state.ordinal());
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(LineWebtoonApplication.getContext());
        lbm.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra is read as TERMINATE. An ordinal outside LoadingState's range throws
        // from the array lookup below.
        int val = intent.getIntExtra("load_state",LoadingState.TERMINATE.ordinal());
        LoadingState state = LoadingState.values()[val];
        switch(state) {
            case START:
                onStart();
                break;
            case DELAYED:
                onDelayed();
                break;
            case FIRST_COMPLETED:
                onFirstCompleted();
                break;
            case TERMINATE:
                onTerminate();
                break;
            case PAUSE:
                onPause();
                break;
            case RESUME:
                onResume();
                break;
        }
    }
    public static IntentFilter createLoadingFilter() {
        final IntentFilter loadingFilter = new IntentFilter("com.naver.linewebtoon.LOADING");
        return loadingFilter;
    }

    /**
     * The on* hooks are empty so that subclasses override only the states they care about.
     */
    public void onFirstCompleted() {

    }

    public void onStart() {

    }

    public void onDelayed() {

    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onTerminate() {
    }

}

/*
 * Registers and unregisters the receiver on the in-process LocalBroadcastManager under one action,
 * so only broadcasts sent within the app reach it. Subclasses supply onReceive and can hand the
 * intent to handleRecommend, which opens the title's first episode in the viewer.
 */
package com.naver.linewebtoon.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;

/**
 * Receives a recommended title sent inside the app (extra titleNo) and opens its first episode.
 */
public abstract class RecommendRecevier extends BroadcastReceiver {

    /**
     * A sender must use this action and put the title number under EXTRA_TITLE_NO.
     */
    public static final String ACTION_RECOMMEND = "com.naver.linewebtoon.RECOMMEND_TITLE";
    public static final String EXTRA_TITLE_NO = "titleNo";

    public static void registerReceiver(Context context, RecommendRecevier receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_RECOMMEND));
    }

    public static void unregisterReceiver(Context context, RecommendRecevier receiver) {
        // A null context is ignored, so teardown code can call this unconditionally.
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }

    public static void handleRecommend(Activity activity, Intent intent) {
        // A missing extra reads as 0, and any non-positive number is ignored rather than opening
        // the viewer. Otherwise episode 1 opens, tagged as a recent-recommendation forward.
        int titleNo = intent.getIntExtra(EXTRA_TITLE_NO, 0);
        if (titleNo > 0) {
            WebtoonViewerActivity.launch(activity, titleNo, 1, false, ForwardType.RECENT_RECOMMEND);
        }
    }
}

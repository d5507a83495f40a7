/*
 * Static helpers shared by the episode screens. One reports whether the follow toast is
 * suppressed; the other broadcasts a follow change inside the app through LocalBroadcastManager.
 */
package com.naver.linewebtoon.episode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.subscription.SubscribeController;

/** What the episode screens tell the shared follow code. */
public final class EpisodeHelper {

    /** True while a screen shows its own follow message instead of the follow toast. */
    private static boolean subscribeToastSuppressed;

    private EpisodeHelper() {
    }

    public static boolean isSubscribeToastSuppressed() {
        return subscribeToastSuppressed;
    }

    /** A title was followed or unfollowed on a screen: the followed lists reload. */
    public static void notifyFollowChanged(Context context, Bundle extras) {
        // Extras are copied onto the intent only when given; otherwise receivers see the bare
        // action.
        Intent intent = new Intent(SubscribeController.ACTION_SUBSCRIPTION_CHANGED);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The application context is used, so the broadcast is not tied to the calling screen.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}

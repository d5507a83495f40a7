/*
 * createPendingIntent gives the broadcast that fires this receiver. onReceive checks the switch,
 * makes sure the channel exists, posts the notification under one fixed id and then records the
 * push in the database, all on the receiver's thread.
 */
package com.naver.linewebtoon.common.push.local;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.push.PushType;
import com.naver.linewebtoon.common.push.local.model.LocalPushHistory;
import com.naver.linewebtoon.splash.SplashActivity;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import app.session.AppPreferences;
import logging.Logger;

/**
 * The local push alarm that LongTimePushRegisterService sets: when it fires and the local remind
 * switch is on, a reminder notification opens the app from push, and the push is kept in the
 * local push history.
 */
public class LocalPushBroadcastReceiver extends BroadcastReceiver {

    /**
     * Used as the channel id, the push type extra and the type of the history row, so all three
     * stay equal.
     */
    static final String PUSH_TYPE_LOCAL = "LOCAL_REMIND";
    /**
     * A fixed id, so a new reminder replaces one still shown instead of stacking; it is also the
     * request code of the open intent.
     */
    private static final int NOTIFICATION_ID = 8999;

    public static PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, LocalPushBroadcastReceiver.class);
        // Request code 0 and an intent without extras give the same PendingIntent on every call;
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With the switch off, nothing is shown and nothing is recorded.
        if (!AppPreferences.getInstance().isLocalRemindOn()) {
            return;
        }
        Intent open = new Intent(context, SplashActivity.class);
        // A receiver's context has no task to start into, so the activity needs NEW_TASK.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These extras mark the launch as coming from a push of type LOCAL_REMIND.
        open.putExtra(PushType.COME_FROM_PUSH, true);
        open.putExtra(PushType.PUSH_TYPE, PUSH_TYPE_LOCAL);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 (API 26); creating an existing channel again only
        // updates its name, so doing it on every alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(PUSH_TYPE_LOCAL,
                    context.getString(R.string.core_data_local_push_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Tapping opens the splash screen through pendingIntent, and auto-cancel then removes the
        // notification.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, PUSH_TYPE_LOCAL)
                .setSmallIcon(R.drawable.core_data_push_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.core_data_local_push_text))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
        // A failed database write is only logged and does not take back the notification already
        // shown.
        try {
            // OpenHelperManager counts references to the helper, so every getHelper needs a
            // matching releaseHelper.
            OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
            helper.getLocalPushHistoryDao().create(new LocalPushHistory(PUSH_TYPE_LOCAL, System.currentTimeMillis()));
            OpenHelperManager.releaseHelper();
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}

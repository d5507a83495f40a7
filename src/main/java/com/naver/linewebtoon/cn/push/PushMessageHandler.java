/*
 * Turns a pushed JSON message into a system notification that opens SplashActivity. The message is
 * parsed first, and a malformed one is logged and dropped. Then the sleep-mode setting is checked,
 * and only after that are the launch intent, channel and notification built. The push type decides
 * the channel, whose id is the type's name, and the notification id. That id is also the
 * PendingIntent's request code, so each type keeps one pending launch intent whose extras
 * FLAG_UPDATE_CURRENT refreshes.
 */
package com.naver.linewebtoon.cn.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.push.PushType;
import com.naver.linewebtoon.splash.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.AppPreferences;
import logging.Logger;

/**
 * A message pushed through the vendor channel: a JSON object with push_type, push_title and
 * push_content. It is shown as a notification of its type (one per type: a newer one replaces it)
 * that opens the app marked as come from push; nothing is shown while sleep mode holds.
 */
public class PushMessageHandler {

    public static void handleMessage(Context context, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        PushType pushType;
        String title;
        String text;
        try {
            JSONObject message = new JSONObject(content);
            // A missing push_type reaches findPushType as null rather than as an empty string.
            pushType = PushType.findPushType(message.optString(PushType.PUSH_TYPE, null));
            // A missing title or content becomes an empty string, so the notification is still
            // posted.
            title = message.optString(PushType.PUSH_TITLE);
            text = message.optString(PushType.PUSH_CONTENT);
        } catch (JSONException e) {
            Logger.error(e);
            return;
        }
        if (AppPreferences.getInstance().isSleeping()) {
            Logger.debug("push held back by sleep mode: " + pushType);
            return;
        }
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PushType.COME_FROM_PUSH, true);
        intent.putExtra(PushType.PUSH_TYPE, pushType.name());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, pushType.getNotificationId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs for every message. Creating a channel that already exists keeps the user's
            // settings for it and only refreshes its name.
            manager.createNotificationChannel(new NotificationChannel(pushType.name(), pushType.getPushName(),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, pushType.name())
                .setSmallIcon(R.drawable.core_data_push_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(pushType.getNotificationId(), builder.build());
    }
}

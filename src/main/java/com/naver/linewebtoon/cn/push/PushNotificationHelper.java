/*
 * Two static helpers over the system notification settings. isPushEnabled asks
 * NotificationManagerCompat whether the app's notifications are allowed. openPushSettings opens
 * the app's notification page on Android O and later, and its app details page before that.
 */
package com.naver.linewebtoon.cn.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the system lets the app post notifications, and the way to the system page that turns them on.
 */
public class PushNotificationHelper {

    public static boolean isPushEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openPushSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets a non-activity context, such as the application, start the settings
        // screen; without it such a start throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

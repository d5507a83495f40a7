/*
 * Fakes the push channel by broadcasting a MESSAGE_RECEIVED intent, limited to the app's own
 * package, with the JSON message in the "content" extra. It then drains the main looper so the
 * receiver runs. The first test finds the posted notification by the UPDATE type's id and checks
 * its title, its text and the intent that its content PendingIntent would launch. The second turns
 * sleep mode on, with a window around the current hour, before pushing, and expects no
 * notification at all.
 */
package com.naver.linewebtoon.cn.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.naver.linewebtoon.common.push.PushType;
import com.naver.linewebtoon.setting.AlarmType;
import com.naver.linewebtoon.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.session.AppPreferences;

/**
 * A message from the push channel reaches the app's receiver and shows as a notification that
 * opens the app from push; sleep mode holds it back.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * push_type "UPDATE" must match PushType.UPDATE, whose notification id the first test uses to
     * look the notification up.
     */
    private static final String MESSAGE = "{\"push_type\":\"UPDATE\",\"push_title\":\"更新了\",\"push_content\":\"第12话\"}";

    private void push(Context context) {
        context.sendBroadcast(new Intent("com.alibaba.push2.action.MESSAGE_RECEIVED")
                .setPackage(context.getPackageName()).putExtra("content", MESSAGE));
        // Broadcast delivery is queued on the main looper, so nothing reaches the receiver until
        // it is drained.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushedMessageShowsNotificationThatOpensTheAppFromPush() {
        Context context = RuntimeEnvironment.getApplication();
        push(context);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(PushType.UPDATE.getNotificationId());
        assertEquals("更新了", shadowOf(notification).getContentTitle().toString());
        assertEquals("第12话", shadowOf(notification).getContentText().toString());
        // The shadow gives the intent the PendingIntent wraps, so the launch target and extras can
        // be checked without tapping the notification.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra(PushType.COME_FROM_PUSH, false));
        assertEquals("UPDATE", opened.getStringExtra(PushType.PUSH_TYPE));
    }

    @Test
    public void sleepModeHoldsThePushBack() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the push is handled.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(AlarmType.SLEEP_MODE.getPreferenceKey(), true).commit();
        Calendar now = Calendar.getInstance();
        AppPreferences prefs = AppPreferences.getInstance();
        // The window runs from one hour before the current hour at :00 to one hour after it at
        // :59. At 14:xx that is 13:00 to 15:59. Adding 23 instead of subtracting 1 keeps the hour
        // non-negative: at 0:xx the start is 23 and the end is 1, so the window crosses midnight.
        prefs.setSleepStartHour((now.get(Calendar.HOUR_OF_DAY) + 23) % 24);
        prefs.setSleepStartMinute(0);
        prefs.setSleepEndHour((now.get(Calendar.HOUR_OF_DAY) + 1) % 24);
        prefs.setSleepEndMinute(59);
        push(context);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }
}

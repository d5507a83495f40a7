/*
 * Turns the local-remind switch on, has LongTimePushRegisterService handle an intent for a time 72
 * hours ahead, and reads the alarm it scheduled from Robolectric's AlarmManager shadow. Firing
 * that alarm's PendingIntent and idling the main looper runs whatever handles it. The test then
 * expects one notification and one row in the local push history table. The database helper is
 * taken from OpenHelperManager and released at the end to balance that get.
 */
package com.naver.linewebtoon.common.push.local;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.setting.AlarmType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The long-time-no-see push: the service sets its alarm at the target time; when it fires with
 * the local remind switch on, a reminder shows and is kept in the local push history.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPushTest {

    @Test
    public void alarmAtTargetTimeShowsReminderAndKeepsHistory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the switch is stored before the service and the alarm
        // read it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(AlarmType.LOCAL_REMIND.getPreferenceKey(), true).commit();
        // 72 hours is 72 × 3,600,000 = 259,200,000 ms after the current time; the scheduled alarm
        // must carry exactly this value.
        long target = System.currentTimeMillis() + 72 * 3_600_000L;
        Intent start = LongTimePushRegisterService.createTargetTimeIntent(context, target);
        // Calling onHandleIntent directly runs the work on the test thread, not on the
        // IntentService's worker thread, so the alarm exists when the next line looks for it.
        Robolectric.buildIntentService(LongTimePushRegisterService.class, start).create().get().onHandleIntent(start);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertEquals(target, alarm.getTriggerAtMs());

        // send fires the PendingIntent at once, without waiting for the scheduled time to arrive.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        assertEquals(1, helper.getLocalPushHistoryDao().countOf());
        OpenHelperManager.releaseHelper();
    }
}

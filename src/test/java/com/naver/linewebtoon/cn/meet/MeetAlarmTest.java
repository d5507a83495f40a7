/*
 * Stores three story alarm times on the FaceWebtoonizer singleton, one an hour in the past and two
 * ahead. It then broadcasts BOOT_COMPLETED to the app's own package and reads what the shadow
 * AlarmManager holds. Each scheduled alarm's PendingIntent is unwrapped to its saved intent, so
 * the episode, title and content can be matched back to the stored times.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;


import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeetAlarmTest {

    @Test
    public void rebootSetsAgainTheStoryAlarmsStillToCome() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        FaceWebtoonizer meet = FaceWebtoonizer.getInstance();
        meet.setTitleNo(1024);
        meet.setSavedFirstName("小明");
        // Episodes 4 and 6 lie one and two hours ahead, and episode 5 lies an hour behind. Only
        // the two future ones may be set again, which gives the expected count of 2.
        meet.setAlarmTime(4, now + 3_600_000L);
        meet.setAlarmTime(5, now - 3_600_000L);
        meet.setAlarmTime(6, now + 7_200_000L);

        // setPackage keeps the broadcast to this app's receivers. Idling the main looper lets them
        // run before the alarm list is read.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertEquals(2, alarms.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            int episodeNo = fired.getIntExtra("EXTRA_NOTIFY_NO", 0);
            // Each trigger time must equal the stored time for the episode its own intent names,
            // so a swapped or shifted alarm fails here.
            assertEquals(meet.getAlarmTime(episodeNo), alarm.getTriggerAtMs());
            assertEquals(1024, fired.getIntExtra("EXTRA_NOTIFY_TITLE_ID", 0));
            // The notification content must carry the saved first name.
            assertTrue(fired.getStringExtra("EXTRA_NOTIFY_CONTENT").contains("小明"));
            assertTrue(episodeNo == 4 || episodeNo == 6);
        }
    }
}

/*
 * Sends an alarm broadcast, addressed by class name to the meet alarm receiver, and reads the
 * posted notification back from the shadow NotificationManager. It then sends the same intent
 * again and checks that nothing new appears. Next it builds the push dialog activity directly from
 * a next-episode intent, clicks OK and reads the shadow's next started activity. The
 * FaceWebtoonizer singleton's notified flag and last-read episode are set first, so the first
 * broadcast starts from a known state.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.notification.MeetPushDialogActivity;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Story alarms: with the app in the background the second episode's alarm posts a notification,
 * once; in the app, the message dialog's OK opens the next episode in the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetNotificationTest {

    @Test
    public void episodeTwoAlarmNotifiesOnceAndTheDialogOpensTheViewer() {
        Application app = RuntimeEnvironment.getApplication();
        FaceWebtoonizer meet = FaceWebtoonizer.getInstance();
        // With the flag cleared the first broadcast must post. The second broadcast must post
        // nothing, and it sees the singleton as the first one left it.
        meet.setEpisodeTwoNotified(false);
        meet.setLastReadEpisodeNo(2);
        // The component is given as a class-name string, so the broadcast goes only to that
        // receiver.
        Intent alarm = new Intent().setComponent(new ComponentName(app,
                "com.naver.linewebtoon.cn.episode.viewer.effect.meet.notification.MeetAlarmReceiver"))
                .putExtra("EXTRA_NOTIFY_TITLE_ID", 1024)
                .putExtra("EXTRA_NOTIFY_NO", 2)
                .putExtra("EXTRA_NOTIFY_CONTENT", "小明，你还在吗？");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        app.sendBroadcast(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // 123 is the id the notification is looked up under; any other id returns null here.
        Notification notification = shadowOf(manager).getNotification(123);
        assertNotNull(notification);
        assertEquals("小明，你还在吗？", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // cancelAll empties the shadow's list, so the size check below counts only what the second
        // broadcast posts.
        manager.cancelAll();
        app.sendBroadcast(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).size());

        // Episode 3 here is independent of the alarm above. The dialog takes its text and target
        // episode from these extras.
        MeetPushDialogActivity dialog = Robolectric.buildActivity(MeetPushDialogActivity.class,
                new Intent(app, MeetPushDialogActivity.class)
                        .putExtra("EXTRA_NOTIFY_TITLE_ID", 1024)
                        .putExtra("EXTRA_NOTIFY_NO", 3)
                        .putExtra("EXTRA_NOTIFY_CONTENT", "新的一话到了")).setup().get();
        assertEquals("新的一话到了", ((TextView) dialog.findViewById(R.id.meet_notify_content)).getText().toString());
        dialog.findViewById(R.id.meet_dialog_ok).performClick();
        // getNextStartedActivity pops the intent that the OK click started. The viewer must
        // receive the dialog's episode number under the episodeNo extra.
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(WebtoonViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("episodeNo", 0));
        assertTrue(dialog.isFinishing());
    }
}

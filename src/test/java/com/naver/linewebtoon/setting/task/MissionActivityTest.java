/*
 * Builds MissionActivity from an intent marked come_from_push, checks that the first view in its
 * content shows "mission", and then checks which activity a back press starts.
 */
package com.naver.linewebtoon.setting.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.linewebtoon.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The task page opened from a push: it shows its React page ("mission", a plain stand-in here), and
 * back from it starts the launcher, as no task lies below a push-launched screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionActivityTest {

    @Test
    public void backFromPushOpensLauncher() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MissionActivity.class)
                .putExtra("come_from_push", true);
        MissionActivity activity = Robolectric.buildActivity(MissionActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("mission", ((TextView) content.getChildAt(0)).getText().toString());

        // getNextStartedActivity takes the first intent off the shadow's queue and returns null if
        // nothing was started, so the next line would fail if back press started nothing.
        activity.onBackPressed();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Drives KissActivity under Robolectric, with the files directory as its asset path. It first lets
 * the main looper run for one second, then sends synthetic touches straight to the two area views
 * and checks the end view's visibility after each release. The order of touches matters: the end
 * view must stay hidden until both areas have been held together and then both have lifted. The
 * activity is expected to finish only after a further second of looper time. Every event comes
 * from the touch helper, which stamps it with the current uptime.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.kiss.KissActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The kiss mission: once the girl's first stages have played, holding both areas together and
 * lifting the fingers ends the mission; one area alone does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class KissMissionTest {

    @Test
    public void holdingBothAreasTogetherEndsTheMission() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KissActivity.class)
                .putExtra("EXTRA_DATA_ASSET_PATH", RuntimeEnvironment.getApplication().getFilesDir().getPath());
        ActivityController<KissActivity> controller = Robolectric.buildActivity(KissActivity.class, intent).setup();
        KissActivity activity = controller.get();
        // Advances the paused main looper by one second, so delayed work posted during setup runs
        // before any touch is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View first = activity.findViewById(R.id.kiss_area_first);
        View second = activity.findViewById(R.id.kiss_area_second);
        View end = activity.findViewById(R.id.kiss_mission_end);

        // A single area pressed and released on its own must leave the end view invisible.
        touch(first, MotionEvent.ACTION_DOWN);
        touch(first, MotionEvent.ACTION_UP);
        assertEquals(View.INVISIBLE, end.getVisibility());

        // Both areas are down before either lifts. Releasing the first still leaves the end
        // hidden, and only the second release shows it.
        touch(first, MotionEvent.ACTION_DOWN);
        touch(second, MotionEvent.ACTION_DOWN);
        touch(first, MotionEvent.ACTION_UP);
        assertEquals(View.INVISIBLE, end.getVisibility());
        touch(second, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, end.getVisibility());
        // The finish comes after a delay, so another second of looper time is needed before
        // isFinishing turns true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        // Walks the activity through the rest of its lifecycle, so what it registered is torn down
        // within the test.
        controller.pause().stop().destroy();
    }

    /**
     * Sends a one-pointer event at (1, 1) in the view's coordinates with no meta state. Down time
     * and event time are both the current uptime.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }
}

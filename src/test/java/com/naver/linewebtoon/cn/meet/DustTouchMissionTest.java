/*
 * Starts DustTouchActivity and taps each of the three dust views twice, advancing looper time
 * after each pair so the drop completes and the view ends invisible. After the third view, the end
 * view must be visible, and three more seconds of looper time finish the activity. Taps go through
 * dispatchTouchEvent, so they reach the view's touch handling rather than a click handler.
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
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.dusttouch.DustTouchActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The dust touch mission: each speck drops on its second tap, and the mission ends (the end view
 * fades in, then the screen closes) once all three have dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class DustTouchMissionTest {

    @Test
    public void tappingEachSpeckTwiceEndsTheMission() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DustTouchActivity.class)
                .putExtra("EXTRA_DATA_ASSET_PATH", RuntimeEnvironment.getApplication().getFilesDir().getPath());
        ActivityController<DustTouchActivity> controller = Robolectric.buildActivity(DustTouchActivity.class, intent).setup();
        DustTouchActivity activity = controller.get();
        // The views are tapped in this order, and each must be gone before the next is tapped.
        int[] specks = { R.id.dust_touch_first, R.id.dust_touch_second, R.id.dust_touch_third };

        for (int id : specks) {
            tap(activity.findViewById(id));
            tap(activity.findViewById(id));
            // Two seconds of looper time let the drop complete before the visibility is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
        }

        // The end view shows as soon as the third speck is gone, before the screen closes.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dust_mission_end).getVisibility());
        // Three more seconds of looper time let the fade and the close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    /** A finger down and up on the view, as the screen's touch listener takes it. */
    private static void tap(View view) {
        // Both events share one down time, so they form a single gesture; the up is stamped 50 ms
        // after the down.
        long now = SystemClock.uptimeMillis();
        // (1, 1) is in view-local coordinates, just inside the view's top-left corner.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}

/*
 * Starts GrabHandActivity and drags upward on the girl's image until the vibrator turns on, then
 * waits for the end view and for the activity to finish. Looper time drives the drag, but the
 * release runs on a real-time timer, so the test also sleeps on the real clock. Moves are sent one
 * step at a time, each followed by 20 ms of looper time.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.grab.GrabHandActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The grab mission: dragging up and left brings the hand to her; she takes it (the phone
 * vibrates), lets go, and the mission ends.
 */
@RunWith(RobolectricTestRunner.class)
public class GrabMissionTest {

    @Test
    public void draggingTheHandToHerEndsTheMission() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrabHandActivity.class)
                .putExtra("EXTRA_DATA_ASSET_PATH", RuntimeEnvironment.getApplication().getFilesDir().getPath());
        ActivityController<GrabHandActivity> controller = Robolectric.buildActivity(GrabHandActivity.class, intent).setup();
        GrabHandActivity activity = controller.get();
        View girl = activity.findViewById(R.id.grab_girl_image);
        // Robolectric's vibrator shadow reports whether the vibrator is currently on.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // Starting at y 400 and stepping up 30 pixels each time, twelve moves reach y 40 at most.
        float y = 400;
        touch(girl, MotionEvent.ACTION_DOWN, 300, y);
        // Stops as soon as the vibrator turns on, so no move is sent after the grab.
        for (int i = 0; i < 12 && !shadowOf(vibrator).isVibrating(); i++) {
            y -= 30;
            touch(girl, MotionEvent.ACTION_MOVE, 300, y);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(shadowOf(vibrator).isVibrating());
        // She has taken the hand but not let go, so the screen must still be open.
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // she lets go after 650 ms of a java.util.Timer (real time): the mission's end then fades in
        View end = activity.findViewById(R.id.grab_mission_end);
        // Up to 100 real sleeps of 50 ms, about 5 seconds, each followed by an idle of the looper
        // so the timer's posted result is handled.
        for (int i = 0; i < 100 && end.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One second of looper time lets the end view fade in and the screen close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    /**
     * Sends a single event of the given action at (x, y) in view coordinates, stamped with the
     * current uptime.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}

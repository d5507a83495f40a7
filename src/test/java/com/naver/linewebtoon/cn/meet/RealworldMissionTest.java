/*
 * Replaces RxJava's computation scheduler with a TestScheduler, so the scene's timing advances
 * only when the test moves the clock. It also marks a permission request as pending on the
 * FaceWebtoonizer singleton. With the camera permission and feature granted, building the activity
 * must clear that flag. Rx time and looper time are separate, so each clock step is followed by a
 * second of looper idling to handle what was posted to the main thread.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.realworld.RealworldYoungHeeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The real-world mission: with the camera allowed, the girl's scene plays over the camera picture
 * and, once it has played, the mission returns to the story.
 */
@RunWith(RobolectricTestRunner.class)
public class RealworldMissionTest {

    /**
     * The same scheduler instance answers every computation request, so one advanceTimeBy moves
     * all timed Rx work.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The flag is set before the activity is built, so the assert after setup shows that
        // building the activity cleared it.
        FaceWebtoonizer.getInstance().setPermissionPending(true);
    }

    @After
    public void tearDown() {
        // reset removes the handler, so later tests get the default computation scheduler again.
        RxJavaPlugins.reset();
    }

    @Test
    public void theGirlsSceneEndsTheMission() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Intent intent = new Intent(app, RealworldYoungHeeActivity.class).putExtra("EXTRA_DATA_ASSET_PATH", app.getFilesDir().getPath());
        RealworldYoungHeeActivity activity = Robolectric.buildActivity(RealworldYoungHeeActivity.class, intent).setup().get();
        assertFalse(FaceWebtoonizer.getInstance().isPermissionPending());

        // At eight seconds the scene must still be running, and at nine the activity must have
        // finished with RESULT_OK. The end therefore falls after the eighth second and no later
        // than the ninth.
        clock.advanceTimeBy(8, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}

/*
 * Grants the camera permission and feature, swaps the RxJava computation scheduler for a
 * TestScheduler, and builds SearchGirlActivity. Advancing the clock seven seconds and idling the
 * looper plays out the scene and must bring up the camera tools. The test then calls the tracking
 * callback directly with a zero-filled 4:2:0-sized frame and one face. It checks that the
 * take-picture button turns on and that clicking it starts the result activity.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.SearchGirlActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.SelfWebtoonizerResultActivity;
import com.sensetime.stmobile.model.STMobile106;
import com.sensetime.stmobile.model.STMobileFaceAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The search-girl mission: the girl's scene over the camera plays out, the selfie camera comes
 * up, and a camera frame in which the tracker finds a fitting face lets the reader take the
 * picture, which opens the webtoonizer's result.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchGirlMissionTest {

    /**
     * One instance answers every computation-scheduler request, so all timed Rx work waits for
     * advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        // Puts the default schedulers back, so later tests are unaffected.
        RxJavaPlugins.reset();
    }

    @Test
    public void aFaceInTheSelfieOpensTheWebtoonizerResult() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Intent intent = new Intent(app, SearchGirlActivity.class).putExtra("EXTRA_DATA_ASSET_PATH", app.getFilesDir().getPath());
        ActivityController<SearchGirlActivity> controller = Robolectric.buildActivity(SearchGirlActivity.class, intent).setup();
        SearchGirlActivity activity = controller.get();
        View takePicture = activity.findViewById(R.id.btn_take_picure);

        clock.advanceTimeBy(7, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.camera_tool_layout).getVisibility());

        // A 640x480 frame with an upright face half as wide as the frame is high.
        PointF[] points = {new PointF(260, 200), new PointF(380, 200), new PointF(320, 300)};
        // The face box runs from (200, 120) to (440, 360), which makes it 240 by 240 and centred
        // at (320, 240). Two points sit at y 200 and one lower at y 300, and the last argument is
        // 0.
        STMobileFaceAction face = new STMobileFaceAction(new STMobile106(new Rect(200, 120, 440, 360), points, 0f));
        // The buffer holds 640 × 480 × 3 / 2 = 460,800 bytes. The callback runs on the test
        // thread, and the idle after it runs whatever it posted to the main thread before the
        // button is checked.
        activity.onFaceTrackingResult(true, new byte[640 * 480 * 3 / 2], 640, 480, new STMobileFaceAction[] {face});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(takePicture.isEnabled());

        // The click starts the result activity without any clock advance.
        takePicture.performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelfWebtoonizerResultActivity.class.getName(), result.getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}

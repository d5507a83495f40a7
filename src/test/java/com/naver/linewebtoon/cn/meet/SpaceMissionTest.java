/*
 * Runs the space mission screen and its target view under Robolectric with a registered
 * rotation-vector sensor. Orientation is fed by sending sensor events straight to the registered
 * listeners. Both tests first write three small PNG frames under the files folder, whose path is
 * handed to the screen or view as its asset root. The waits combine real sleeps with main-looper
 * idling and stop at wall-clock deadlines.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.space.SpaceActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.space.SpaceSearchTargetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The space mission on a phone with a gyroscope: turned away from the girl's spot nothing
 * happens; turned to it (azimuth 280°, pitch 54°), her frames play and the mission ends. The
 * target reports the end of its frames once.
 */
@RunWith(RobolectricTestRunner.class)
public class SpaceMissionTest {

    @Test
    public void turningToTheTargetEndsTheMission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        writeFrames(app);
        // Declares a gyroscope, so the mission runs as it would on a phone that has one.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.sensor.gyroscope", true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Added before the activity is set up, because events sent later reach only listeners that
        // are already registered.
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);

        Intent intent = new Intent(app, SpaceActivity.class).putExtra("EXTRA_DATA_ASSET_PATH", app.getFilesDir().getPath());
        ActivityController<SpaceActivity> controller = Robolectric.buildActivity(SpaceActivity.class, intent).setup();
        SpaceActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        View missionEnd = activity.findViewById(R.id.space_mission_end);

        // The first vector faces away from the target, so the mission end must still be gone after
        // up to one second.
        turn(sensors, rotation, new float[] {0.19864f, -0.23673f, -0.72854f, 0.61133f});
        waitFor(missionEnd, 1000);
        assertEquals(View.GONE, missionEnd.getVisibility());

        // The second vector faces the target. The frames must play before the end shows, so up to
        // three seconds are allowed.
        turn(sensors, rotation, new float[] {0.23671f, 0.19863f, 0.61133f, 0.72855f});
        waitFor(missionEnd, 3000);
        assertEquals(View.VISIBLE, missionEnd.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void theTargetReportsTheEndOfItsFramesOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        writeFrames(app);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        // A bare activity hosts the target view on its own, so only the view's own listener
        // reports.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        SpaceSearchTargetView target = new SpaceSearchTargetView(controller.get(), app.getFilesDir().getPath());
        AtomicInteger finished = new AtomicInteger();
        // Counts every end-of-frames report, one increment per call.
        target.setListener(finished::incrementAndGet);
        controller.get().setContentView(target);
        shadowOf(Looper.getMainLooper()).idle();

        turn(sensors, rotation, new float[] {0.23671f, 0.19863f, 0.61133f, 0.72855f});
        // Waits the full 2.5 s instead of stopping at the first report, so a second report in that
        // time would also be counted.
        for (long end = System.currentTimeMillis() + 2500; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The view is released and its host destroyed before the count is checked.
        target.release();
        controller.pause().stop().destroy();
        assertEquals(1, finished.get());
    }

    private static void turn(SensorManager sensors, Sensor rotation, float[] vector) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotation).setTimestamp(System.nanoTime()).setValues(vector).build());
    }

    private static void waitFor(View missionEnd, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end
                && missionEnd.getVisibility() != View.VISIBLE; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The girl's three frames, in the mission's asset folder. */
    private static void writeFrames(Application app) throws Exception {
        // Frame files in mission/12 are named 12_00 followed by 0, 1 or 2; each is a 40 by 40
        // transparent bitmap saved as PNG.
        File frames = new File(app.getFilesDir(), "mission/12");
        frames.mkdirs();
        for (int i = 0; i < 3; i++) {
            try (OutputStream out = new FileOutputStream(new File(frames, "12_00" + i + ".png"))) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}

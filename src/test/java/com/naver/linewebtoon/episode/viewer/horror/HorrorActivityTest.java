/*
 * Covers the horror screen in two ways: reached from the vertical viewer, and started directly.
 * The first test serves a HORANG episode with two images, opens it in the viewer, scrolls the
 * image list and reads the intent the viewer started. The others grant the camera permission and a
 * camera feature on the shadowed application before building HorrorActivity, drive it on the main
 * looper, and end by pausing, stopping and destroying it through the controller. The class has no
 * setUp or tearDown, so the one test that needs a stub server starts and stops its own.
 */
package com.naver.linewebtoon.episode.viewer.horror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;

import com.naver.linewebtoon.cn.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * A horror episode of type HORANG: the vertical viewer starts the horror screen at the episode's
 * horror row; there a staged incoming call rings, and taking it opens the video call on the front
 * camera.
 */
@RunWith(RobolectricTestRunner.class)
public class HorrorActivityTest {

    /** The vertical viewer opens the horror screen when the episode's horror row scrolls into view. */
    @Test
    public void theViewerOpensItWhenTheHorrorRowComesIntoView() throws Exception {
        StubServer server = StubServer.start(0, JsonParser.parseString("{\"episodes\": [{\"titleNo\": 4, \"episodeNo\": 1,"
                + " \"episodeTitle\": \"Night\", \"feartoonInfo\": {\"feartoonType\": \"HORANG\"}, \"imageInfo\": ["
                + "{\"url\": \"images/4/1/1.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 1},"
                + "{\"url\": \"images/4/1/2.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 2}]}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        // The finally block clears the property and stops the server even when an assertion fails,
        // because no @After does it here.
        try {
            WebtoonViewerActivity viewer = Robolectric.buildActivity(WebtoonViewerActivity.class,
                    WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(), 4, 1, false,
                            ForwardType.RECENT_VIEW, false, null, null)).setup().get();
            // Up to 100 rounds of 50 ms until the viewer has loaded the episode.
            for (int i = 0; i < 100 && viewer.getViewerData() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            RecyclerView list = viewer.findViewById(R.id.toon_image_list);
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 600);
            // At 720 px wide each 690x900 image takes 720 * 900 / 690 = 939 px, 1878 px for both;
            // scrolling 1600 px shows 1600 to 2200, past both images, so the rows after them get
            // laid out.
            list.scrollBy(0, 1600);

            // Reads the first intent the viewer started; it must target HorrorActivity and carry
            // the episode's feartoonType as EXTRA_HORROR_TYPE.
            Intent started = shadowOf(viewer).getNextStartedActivity();
            assertEquals(HorrorActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("HORANG", started.getStringExtra("EXTRA_HORROR_TYPE"));
        } finally {
            System.clearProperty("webtoon.server");
            server.stop();
        }
    }

    @Test
    public void theStagedCallRingsAndTakingItOpensTheVideoCall() {
        Application app = RuntimeEnvironment.getApplication();
        // Permission and feature are set before the activity starts, since taking the call opens a
        // camera preview.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Intent intent = new Intent(app, HorrorActivity.class)
                .putExtra("EXTRA_HORROR_TYPE", "HORANG")
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityController<HorrorActivity> controller = Robolectric.buildActivity(HorrorActivity.class, intent).setup();
        HorrorActivity activity = controller.get();
        // Runs what the activity posted while starting, so the ringing state is on screen before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView callingText = activity.findViewById(R.id.horror_3_calling_text);
        // Only the start of the ringing text is compared, so anything after the prefix still
        // passes; the close button must stay hidden while it rings.
        assertTrue(callingText.getText().toString().startsWith("来电中."));
        assertEquals(View.GONE, activity.findViewById(R.id.horror_close).getVisibility());

        activity.findViewById(R.id.horror_3_calling_receive).performClick();
        // Advances the looper clock 100 ms so steps the click scheduled with a delay also run
        // before the preview is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View preview = activity.findViewById(R.id.horror_3_video_calling_preview);
        assertTrue(preview.isShown());
        // Ends the activity's lifecycle so what it started is released before the next test.
        controller.pause().stop().destroy();
    }

    /** A screen opened with sound on keeps it when it is recreated (e.g. on rotation). */
    @Test
    public void soundStaysOnWhenTheScreenIsRecreated() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Intent intent = new Intent(app, HorrorActivity.class)
                .putExtra("EXTRA_HORROR_TYPE", "HORANG").putExtra("EXTRA_SOUND_ON_OFF", true);
        // recreate() destroys the activity and builds a new one from its saved state;
        // controller.get() afterwards returns the new instance.
        ActivityController<HorrorActivity> controller = Robolectric.buildActivity(HorrorActivity.class, intent).setup().recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The fragment is looked up on the recreated activity, so its sound state must have come
        // through the recreation.
        HorrorFragment shown = (HorrorFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.horror_fragment_container);
        assertTrue(shown.isSoundOn());
        controller.pause().stop().destroy();
    }
}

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

import com.naver.linewebtoon.cn.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A horror episode of type HORANG, started as the vertical viewer starts it: a staged incoming
 * call rings; taking it opens the video call on the front camera.
 */
@RunWith(RobolectricTestRunner.class)
public class HorrorActivityTest {

    @Test
    public void theStagedCallRingsAndTakingItOpensTheVideoCall() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Intent intent = new Intent(app, HorrorActivity.class)
                .putExtra("EXTRA_HORROR_TYPE", "HORANG")
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityController<HorrorActivity> controller = Robolectric.buildActivity(HorrorActivity.class, intent).setup();
        HorrorActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView callingText = activity.findViewById(R.id.horror_3_calling_text);
        assertTrue(callingText.getText().toString().startsWith("来电中."));
        assertEquals(View.GONE, activity.findViewById(R.id.horror_close).getVisibility());

        activity.findViewById(R.id.horror_3_calling_receive).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View preview = activity.findViewById(R.id.horror_3_video_calling_preview);
        assertTrue(preview.isShown());
        controller.pause().stop().destroy();
    }
}

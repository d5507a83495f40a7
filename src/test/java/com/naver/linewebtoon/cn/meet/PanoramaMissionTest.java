/*
 * Builds PanoramaActivity with the files directory as its asset path and drives it only through
 * performClick on its views. After each click it checks the visibility of the tip layout and the
 * end screen, and whether the activity is finishing. No looper time passes between clicks, so the
 * second close lands while the end screen is still coming in.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.panorama.PanoramaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The panorama mission: the tip pauses it and a tap on the tip closes it; the close button shows
 * the end screen, and a second close while that fades in leaves at once.
 */
@RunWith(RobolectricTestRunner.class)
public class PanoramaMissionTest {

    @Test
    public void tipAndCloseLeadToTheMissionEnd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PanoramaActivity.class)
                .putExtra("EXTRA_DATA_ASSET_PATH", RuntimeEnvironment.getApplication().getFilesDir().getPath());
        ActivityController<PanoramaActivity> controller = Robolectric.buildActivity(PanoramaActivity.class, intent).setup();
        PanoramaActivity activity = controller.get();
        View tipLayout = activity.findViewById(R.id.panorama_tip_layout);
        View missionEnd = activity.findViewById(R.id.panorama_mission_end);

        // A click on the tip layout hides it with GONE, not INVISIBLE. A click on the tip button
        // brings it back to VISIBLE.
        tipLayout.performClick();
        assertEquals(View.GONE, tipLayout.getVisibility());
        activity.findViewById(R.id.panorama_tip).performClick();
        assertEquals(View.VISIBLE, tipLayout.getVisibility());

        // The first close only shows the end screen and must not finish the activity.
        activity.findViewById(R.id.panorama_close).performClick();
        assertEquals(View.VISIBLE, missionEnd.getVisibility());
        assertFalse(activity.isFinishing());
        // A second close, with no looper time in between, finishes at once.
        activity.findViewById(R.id.panorama_close).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}

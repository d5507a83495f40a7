/*
 * Starts a stub HTTP server that serves one motion-viewer episode and points the app at it through
 * the webtoon.server system property. It then opens the viewer for that title and episode and
 * polls until the effect fragment's static context is set. Next it calls the static trigger hook
 * with three mission layer names and checks which mission activity each one starts. The last
 * mission's result is fed back to the viewer, and the saved first name is read from the
 * FaceWebtoonizer singleton.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.kiss.KissActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.SearchGirlActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.yourname.InputNameActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.renravik.webtoon.lib.BaseEffectToonFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * The meet story's effect episode starts a mission where the engine reports a mission layer
 * (the engine itself is native: the test makes its call); the mission's answer comes back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetTriggerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port. The JSON is its whole data set: title 12,
        // episode 3, a MOTION viewer and a motion-toon document path.
        server = StubServer.start(0, JsonParser.parseString("{\"episodes\": ["
                + "{\"titleNo\": 12, \"episodeNo\": 3, \"episodeTitle\": \"Meet\", \"viewer\": \"MOTION\","
                + " \"motionToon\": {\"seq\": 5, \"documentUrl\": \"motion/12/3/doc.json\"}}]}").getAsJsonObject());
        // System properties are global to the JVM, which is why tearDown clears this one after
        // each run.
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void missionLayersStartTheirMissions() throws Exception {
        Intent intent = WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(),
                12, 3, false, ForwardType.RECENT_VIEW, false, null, null);
        ActivityController<WebtoonViewerActivity> controller = Robolectric.buildActivity(WebtoonViewerActivity.class, intent).setup();
        WebtoonViewerActivity activity = controller.get();
        // Loading is waited for in real time: the loop sleeps 50 ms and drains the looper, up to
        // 100 times (about five seconds), and stops once sContext is non-null.
        for (int i = 0; i < 100 && BaseEffectToonFragment.sContext == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The numbers inside the layer name select the mission: 3_0 gives kiss, 4_2 gives
        // search-girl and 0_0 gives name input. Each getNextStartedActivity pops one intent, so
        // the calls must stay in this order.
        BaseEffectToonFragment.triggerOccurred("trigger_layer_mission_3_0", 120);
        Intent kiss = shadowOf(activity).getNextStartedActivity();
        assertEquals(KissActivity.class.getName(), kiss.getComponent().getClassName());
        // The kiss mission must receive a non-empty asset path extra.
        assertTrue(kiss.getStringExtra("EXTRA_DATA_ASSET_PATH").length() > 0);

        BaseEffectToonFragment.triggerOccurred("trigger_layer_mission_4_2", 200);
        assertEquals(SearchGirlActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        BaseEffectToonFragment.triggerOccurred("trigger_layer_mission_0_0", 300);
        Intent name = shadowOf(activity).getNextStartedActivity();
        assertEquals(InputNameActivity.class.getName(), name.getComponent().getClassName());
        // receiveResult hands RESULT_OK and the first_name extra to the viewer's result handling.
        // The next line shows that the value ends up in the singleton.
        shadowOf(activity).receiveResult(name, Activity.RESULT_OK, new Intent().putExtra("first_name", "Lin"));
        assertEquals("Lin", FaceWebtoonizer.getInstance().getSavedFirstName(false));
        controller.pause().stop().destroy();
    }
}

package com.naver.linewebtoon.cn.episode.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.cn.episode.viewer.vertical.EffectCalroDorFragmentCN;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.vertical.EffectViewerFooterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** An episode the server marks as a motion (effect) toon opens in the effect viewer, with its footer. */
@RunWith(RobolectricTestRunner.class)
public class EffectViewerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        JsonObject data = JsonParser.parseString("{\"episodes\": ["
                + "{\"titleNo\": 12, \"episodeNo\": 3, \"episodeTitle\": \"Motion\", \"viewer\": \"MOTION\","
                + " \"motionToon\": {\"seq\": 5, \"documentUrl\": \"motion/12/3/doc.json\"}}]}")
                .getAsJsonObject();
        server = StubServer.start(0, data);
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void opensMotionEpisodeInEffectViewer() throws Exception {
        Intent intent = WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(),
                12, 3, false, ForwardType.RECENT_VIEW, false, null, null);
        WebtoonViewerActivity activity = Robolectric.buildActivity(WebtoonViewerActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.getViewerData() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.viewer_container);
        assertTrue(shown instanceof EffectCalroDorFragmentCN);
        assertEquals(3, activity.getViewerData().getEpisodeNo());
        Fragment footer = shown.getChildFragmentManager().findFragmentById(R.id.effect_viewer_footer);
        assertTrue(footer instanceof EffectViewerFooterFragment);
        assertNotNull(footer.getView().findViewById(R.id.btn_move_top));
    }
}

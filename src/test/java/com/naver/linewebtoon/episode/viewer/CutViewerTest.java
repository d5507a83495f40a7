package com.naver.linewebtoon.episode.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.episode.viewer.horizontal.CutViewerFragment;
import com.naver.linewebtoon.episode.viewer.horizontal.ImageCutFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** An episode the server marks as read cut by cut opens in the horizontal cut viewer, at its first cut. */
@RunWith(RobolectricTestRunner.class)
public class CutViewerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        JsonObject data = JsonParser.parseString("{\"episodes\": ["
                + "{\"titleNo\": 9, \"episodeNo\": 1, \"episodeTitle\": \"Cuts\", \"viewer\": \"CUT\", \"imageInfo\": ["
                + "{\"url\": \"images/9/1/1.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 1, \"cutId\": 11},"
                + "{\"url\": \"images/9/1/2.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 2, \"cutId\": 12}]}]}")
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
    public void opensCutEpisodeAtItsFirstCut() throws Exception {
        Intent intent = WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(),
                9, 1, false, ForwardType.RECENT_VIEW, false, null, null);
        WebtoonViewerActivity activity = Robolectric.buildActivity(WebtoonViewerActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.getViewerData() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        CutViewerFragment viewer = (CutViewerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.viewer_container);
        ViewPager pager = viewer.getView().findViewById(R.id.toon_image_list);
        assertEquals(0, pager.getCurrentItem());
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertTrue(page instanceof ImageCutFragment);
        assertEquals(1, page.getArguments().getInt("episodeNo"));
        assertEquals(0, page.getArguments().getInt("index"));
        assertEquals("1/2", ((Button) viewer.getView().findViewById(R.id.bt_cut_indicator)).getText().toString());
    }
}

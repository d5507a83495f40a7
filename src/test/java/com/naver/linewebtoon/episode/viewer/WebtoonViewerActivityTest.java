package com.naver.linewebtoon.episode.viewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;



import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.episode.viewer.model.ImageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/**
 * An episode opened by the viewer's intent is loaded from the server with its images.
 */
@RunWith(RobolectricTestRunner.class)
public class WebtoonViewerActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        JsonObject data = JsonParser.parseString("{\"episodes\": ["
                + "{\"titleNo\": 7, \"episodeNo\": 1, \"episodeTitle\": \"First\", \"imageInfo\": []},"
                + "{\"titleNo\": 7, \"episodeNo\": 3, \"episodeTitle\": \"Third\", \"imageInfo\": []},"
                + "{\"titleNo\": 7, \"episodeNo\": 2, \"episodeTitle\": \"Second\", \"nextEpisodeNo\": 3, \"imageInfo\": ["
                + "{\"url\": \"images/7/2/1.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 1},"
                + "{\"url\": \"images/7/2/2.png\", \"width\": 690, \"height\": 1200, \"sortOrder\": 2}]}]}")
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
    public void opensEpisodeWithItsImages() throws Exception {
        Intent intent = WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(),
                7, 2, false, ForwardType.RECENT_VIEW, false, null, null);
        WebtoonViewerActivity activity = Robolectric.buildActivity(WebtoonViewerActivity.class, intent).setup().get();
        waitForEpisode(activity);

        assertEquals("Second", activity.getTitle().toString());
        List<ImageInfo> images = activity.getViewerData().getImageInfo();
        assertEquals(2, images.size());
        assertEquals("images/7/2/2.png", images.get(1).getUrl());

        activity.loadNextEpisode();
        waitForEpisode(activity);
        assertEquals("Third", activity.getTitle().toString());
        assertEquals(3, activity.getEpisodeNo());
    }

    private static void waitForEpisode(WebtoonViewerActivity activity) throws InterruptedException {
        for (int i = 0; i < 100 && activity.getViewerData() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

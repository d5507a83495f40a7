package com.naver.linewebtoon.cn.episode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** The title page opened by its intent shows the title the server holds and its episodes. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        File data = File.createTempFile("episode", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), ("{\"titles\":[{\"titleNo\":7,\"title\":\"Seven Seas\",\"restNotice\":\"\"}],"
                + "\"episodes\":[{\"titleNo\":7,\"episodeNo\":1,\"episodeTitle\":\"Ep one\",\"price\":0},"
                + "{\"titleNo\":7,\"episodeNo\":2,\"episodeTitle\":\"Ep two\",\"price\":5}]}")
                .getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(0, data);
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void showsTitleAndEpisodes() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EpisodeDetailActivity.class)
                .putExtra("titleNo", 7);
        ActivityController<EpisodeDetailActivity> controller =
                Robolectric.buildActivity(EpisodeDetailActivity.class, intent).setup();
        EpisodeDetailActivity activity = controller.get();
        TextView titleName = null;
        for (int i = 0; i < 500 && titleName == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            titleName = activity.findViewById(R.id.titleName);
        }
        assertNotNull(titleName);
        assertEquals("Seven Seas", titleName.getText().toString());
        RecyclerView episodes = activity.findViewById(R.id.episodeListRecyclerView);
        assertEquals(2, episodes.getAdapter().getItemCount());
    }
}

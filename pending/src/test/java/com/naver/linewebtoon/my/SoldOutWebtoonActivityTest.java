package com.naver.linewebtoon.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A sold-out episode (waits for ApplicationComponent: its view model is a Hilt one): the screen
 * shows the episode's title and one row per image.
 */
@RunWith(RobolectricTestRunner.class)
public class SoldOutWebtoonActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, JsonParser.parseString("{\"episodes\": [{\"titleNo\": 7, \"episodeNo\": 2,"
                + " \"episodeTitle\": \"Second\", \"imageInfo\": [{\"url\": \"/img/1.png\", \"width\": 100, \"height\": 100},"
                + " {\"url\": \"/img/2.png\", \"width\": 100, \"height\": 100}]}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void showsTheEpisodeTitleAndItsImages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoldOutWebtoonActivity.class)
                .putExtra("titleNo", 7).putExtra("episodeNo", 2);
        SoldOutWebtoonActivity activity = Robolectric.buildActivity(SoldOutWebtoonActivity.class, intent).setup().get();
        RecyclerView images = activity.findViewById(R.id.recycler_view);
        waitFor(() -> images.getAdapter() != null);

        assertEquals("Second", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        assertEquals(2, images.getAdapter().getItemCount());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}

package com.naver.linewebtoon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.my.SoldOutWebtoonActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;

/**
 * A Hilt screen opened by its intent gets its view model from the application's component
 * (ApplicationComponent): the sold-out episode page shows the episode the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class HiltGraphTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, JsonParser.parseString("{\"episodes\": [{\"titleNo\": 7, \"episodeNo\": 2,"
                + " \"episodeTitle\": \"Second\", \"imageInfo\": []}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void hiltScreenShowsWhatItsViewModelLoads() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoldOutWebtoonActivity.class)
                .putExtra("titleNo", 7).putExtra("episodeNo", 2);
        SoldOutWebtoonActivity activity = Robolectric.buildActivity(SoldOutWebtoonActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.text_title);
        for (int i = 0; i < 100 && !"Second".contentEquals(title.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Second", title.getText().toString());
    }
}

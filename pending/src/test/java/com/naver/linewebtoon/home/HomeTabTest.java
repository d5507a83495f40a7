package com.naver.linewebtoon.home;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.linewebtoon.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The main screen opens on the home tab, whose recommend page shows the seeded operation module's titles. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        File data = File.createTempFile("home", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), ("{\"homeMenus\":[{\"id\":1,\"name\":\"推荐\",\"type\":\"RECOMMEND\",\"hotWords\":\"Sample\"}],"
                + "\"homeModules\":[{\"type\":7,\"moduleName\":\"Editors' picks\",\"titleList\":["
                + "{\"titleNo\":1,\"title\":\"Sample Title\",\"thumbnail\":\"images/title1.png\",\"viewer\":\"SCROLL\"},"
                + "{\"titleNo\":2,\"title\":\"Second Title\",\"thumbnail\":\"images/title2.png\",\"viewer\":\"SCROLL\"}]}]}")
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
    public void homeTabShowsSeededTitles() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 500 && !texts.contains("Second Title"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            texts.clear();
            collectTexts(main.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("Editors' picks"));
        assertTrue(texts.toString(), texts.contains("Sample Title"));
        assertTrue(texts.toString(), texts.contains("Second Title"));
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

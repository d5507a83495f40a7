/*
 * Launches the app from the splash screen against a stub server that serves one recommend menu and
 * one type-7 module with two titles. The test checks that the main screen's home tab shows the
 * module name and both titles, then clicks the second title and expects the title's episode page
 * to start with its number. Between the splash and the main screen, the splash's version-check
 * dialog has to be confirmed and the splash's started intent is handed on. The "webtoon.server"
 * property set in setUp is what points the app at the stub, and tearDown clears it.
 */
package com.naver.linewebtoon.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** From the launcher, the main screen opens on the home tab, whose recommend page shows the seeded module's titles; a title opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeTabTest {

    /**
     * Stub HTTP server on a free port, started per test and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Both titles use jumpType 1, which is expected to open EpisodeDetailActivity. The second
        // title is the one clicked, so titleNo 2 is the value checked in the started intent.
        server = StubServer.start(0, JsonParser.parseString("{\"homeMenus\":[{\"id\":1,\"name\":\"推荐\",\"type\":\"RECOMMEND\",\"hotWords\":\"Sample\"}],"
                + "\"homeModules\":[{\"type\":7,\"moduleName\":\"Editors' picks\",\"titleList\":["
                + "{\"titleNo\":1,\"title\":\"Sample Title\",\"thumbnail\":\"images/title1.png\",\"jumpType\":1},"
                + "{\"titleNo\":2,\"title\":\"Second Title\",\"thumbnail\":\"images/title2.png\",\"jumpType\":1}]}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void homeTabShowsSeededTitlesAndOpensOne() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View title = null;
        // Polls up to 200 times, 20 ms apart, idling the main looper so the server response can be
        // bound. title stays null on timeout, which the assert below reports.
        for (int i = 0; i < 200 && title == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            title = findText(main.getWindow().getDecorView(), "Second Title");
        }
        assertNotNull(title);
        // These two texts are read once, without polling, after the second title has appeared.
        assertNotNull(findText(main.getWindow().getDecorView(), "Editors' picks"));
        assertNotNull(findText(main.getWindow().getDecorView(), "Sample Title"));

        ((View) title.getParent()).performClick();
        // The click went to the text's direct parent, the item view. The intent that click started
        // is read from the main activity's started-activity queue.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(EpisodeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("titleNo", 0));
    }

    /**
     * Depth-first search for a shown TextView whose text equals the string exactly; null if none.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

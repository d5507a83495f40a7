/*
 * Checks that a type-6 home module pages through its eight seeded titles six at a time, and that
 * its change button moves to the next page and then wraps back to the first. The test enters the
 * main screen through the splash dialog, waits for the first page to appear, and climbs from a
 * shown title to the section root that holds both the change button and the section title.
 * Visibility is judged through findText, which matches only shown TextViews. The last step clicks
 * the section title and expects the recommend list activity to start.
 */
package com.naver.linewebtoon.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.customize.dm.DmRecommendActivity;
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

/** The home tab's recommend section shows six of its titles; "change" shows the next ones, then the first again; its title opens the recommend list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeRecommendChangeTest {

    /**
     * Stub HTTP server on a free port, started per test and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // With eight titles and six per page, the first page ends at Pick 6. The second page must
        // show Pick 8 and must not show Pick 1, so those two names are used to detect the page
        // change.
        server = StubServer.start(0, JsonParser.parseString("{\"homeMenus\":[{\"id\":1,\"name\":\"推荐\",\"type\":\"RECOMMEND\",\"hotWords\":\"Sample\"}],"
                + "\"homeModules\":[{\"type\":6,\"moduleName\":\"Our picks\",\"titleList\":[{\"titleNo\":1,\"title\":\"Pick 1\",\"thumbnail\":\"images/p.png\"},{\"titleNo\":2,\"title\":\"Pick 2\",\"thumbnail\":\"images/p.png\"},{\"titleNo\":3,\"title\":\"Pick 3\",\"thumbnail\":\"images/p.png\"},{\"titleNo\":4,\"title\":\"Pick 4\",\"thumbnail\":\"images/p.png\"},{\"titleNo\":5,\"title\":\"Pick 5\",\"thumbnail\":\"images/p.png\"},{\"titleNo\":6,\"title\":\"Pick 6\",\"thumbnail\":\"images/p.png\"},{\"titleNo\":7,\"title\":\"Pick 7\",\"thumbnail\":\"images/p.png\"},{\"titleNo\":8,\"title\":\"Pick 8\",\"thumbnail\":\"images/p.png\"}]}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void changeShowsTheNextTitles() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The first page is ready once Pick 6 is shown; Pick 7 must not be shown yet.
        View section = waitForText(main, "Pick 6");
        assertNull(findText(main.getWindow().getDecorView(), "Pick 7"));
        // Climbs to the first ancestor that contains the change button. That ancestor is the
        // section root, which is reused below to find the title layout.
        while (section.findViewById(R.id.change_btn) == null) {
            section = (View) section.getParent();
        }
        View change = section.findViewById(R.id.change_btn);

        // The new page may be bound after a posted callback, so the check polls for Pick 8 instead
        // of reading the tree right away.
        change.performClick();
        assertNotNull(waitForText(main, "Pick 8"));
        assertNull(findText(main.getWindow().getDecorView(), "Pick 1"));
        // From the second page, a further click returns to the first page, and Pick 1 is shown
        // again.
        change.performClick();
        assertNotNull(waitForText(main, "Pick 1"));

        // The title layout is looked up inside the same section, so a title layout belonging to
        // another section is never clicked.
        section.findViewById(R.id.section_title_layout).performClick();
        assertEquals(DmRecommendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Polls up to 200 × 20 ms, idling the main looper each round; returns null if the text never
     * shows.
     */
    private static View waitForText(MainActivity main, String text) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 200 && found == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            found = findText(main.getWindow().getDecorView(), text);
        }
        return found;
    }

    /**
     * Depth-first search for a shown TextView with exactly this text; the first match in child
     * order is returned.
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

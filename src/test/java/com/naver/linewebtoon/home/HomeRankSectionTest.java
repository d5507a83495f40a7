/*
 * Opens MainActivity through the splash screen against a stub server whose only home menu is a
 * recommend menu and whose one home module, type 3, carries a weekly ranking and a ticket ranking
 * of six titles each. The test waits for the first weekly title, switches to the ticket tab, waits
 * for the first ticket title, then clicks the section's item container. The started intent must
 * open RankTitleActivity with the month-ticket rank type. Text lookup polls the main looper and
 * searches the decor view's tree; it checks only isShown, so a view outside the visible area still
 * matches.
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
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.splash.SplashActivity;
import com.naver.linewebtoon.title.rank.RankTitleActivity;
import com.naver.linewebtoon.title.rank.RankType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The home tab's ranking section: its month-ticket tab shows the ticket ranking, and "more" opens the rank page on that tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeRankSectionTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Ticket titles use numbers 101 to 106 and their own names, so a "Ticket 1" found later
        // can only come from the ticket ranking.
        server = StubServer.start(0, JsonParser.parseString("{\"homeMenus\":[{\"id\":1,\"name\":\"推荐\",\"type\":\"RECOMMEND\",\"hotWords\":\"Sample\"}],"
                + "\"homeModules\":[{\"type\":3,\"userStatus\":0,\"moduleName\":\"Rankings\","
                + "\"titleWeeklyRanking\":[{\"titleNo\":1,\"title\":\"Weekly 1\",\"thumbnail\":\"images/r.png\"},{\"titleNo\":2,\"title\":\"Weekly 2\",\"thumbnail\":\"images/r.png\"},{\"titleNo\":3,\"title\":\"Weekly 3\",\"thumbnail\":\"images/r.png\"},{\"titleNo\":4,\"title\":\"Weekly 4\",\"thumbnail\":\"images/r.png\"},{\"titleNo\":5,\"title\":\"Weekly 5\",\"thumbnail\":\"images/r.png\"},{\"titleNo\":6,\"title\":\"Weekly 6\",\"thumbnail\":\"images/r.png\"}],"
                + "\"titleGarreVioWeekRanking\":[{\"titleNo\":101,\"title\":\"Ticket 1\",\"thumbnail\":\"images/r.png\"},{\"titleNo\":102,\"title\":\"Ticket 2\",\"thumbnail\":\"images/r.png\"},{\"titleNo\":103,\"title\":\"Ticket 3\",\"thumbnail\":\"images/r.png\"},{\"titleNo\":104,\"title\":\"Ticket 4\",\"thumbnail\":\"images/r.png\"},{\"titleNo\":105,\"title\":\"Ticket 5\",\"thumbnail\":\"images/r.png\"},{\"titleNo\":106,\"title\":\"Ticket 6\",\"thumbnail\":\"images/r.png\"}]}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void ticketTabAndMoreOpenTheTicketRanking() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Confirms the splash's version dialog; the activity the splash starts next is the one
        // built as MainActivity below.
        ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertNotNull(waitForText(main, "Weekly 1"));

        // Switches the section to the ticket ranking; the rank type sent below must follow this
        // choice.
        main.findViewById(R.id.ticket_rank).performClick();
        assertNotNull(waitForText(main, "Ticket 1"));
        // findViewById returns the first view with this id in the tree.
        main.findViewById(R.id.home_section_grid_item_container).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(RankTitleActivity.class.getName(), opened.getComponent().getClassName());
        // Compared by enum name, so the extra must hold the string form of MONTH_TICKET rather
        // than an ordinal or display text.
        assertEquals(RankType.MONTH_TICKET.name(), opened.getStringExtra("rankType"));
    }

    private static View waitForText(MainActivity main, String text) throws InterruptedException {
        View found = null;
        // Up to 200 rounds of 20 ms with the looper idled each time; returns null on timeout,
        // which assertNotNull reports.
        for (int i = 0; i < 200 && found == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            found = findText(main.getWindow().getDecorView(), text);
        }
        return found;
    }

    private static View findText(View view, String text) {
        // Only the visibility of the view and its ancestors is checked, with no test of its
        // on-screen rectangle.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Searches children depth-first in order and returns the first match.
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

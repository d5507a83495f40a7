/*
 * Hosts FavoriteTabFragment in a bare activity, logged in, against a stub server holding two
 * followed webtoons, titles 7 and 9. The first test checks both rows and that tapping Night Bus
 * starts EpisodeDetailActivity for title 9. The second enters edit mode from the menu, checks
 * Night Bus, and deletes it through the action mode, leaving only title 7 on the server. Login is
 * cleared in tearDown along with the server property, so neither test leaks its session into the
 * next.
 */
package com.naver.linewebtoon.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.session.UserSession;
import stubserver.StubServer;

/** The older bookshelf's favourites tab (nothing in the program hosts it) lists the followed titles; a tap on a webtoon opens it, a title checked in edit mode is unfollowed. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTabFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Night Bus, title 9, is second, so row 1 is always Night Bus in both tests.
        server = StubServer.start(0, JsonParser.parseString("{\"favorites\": ["
                + "{\"titleNo\": 7, \"title\": \"Sea Letters\", \"webtoonType\": \"WEBTOON\"},"
                + "{\"titleNo\": 9, \"title\": \"Night Bus\", \"webtoonType\": \"WEBTOON\"}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        // The login lives in a shared session singleton, so it is cleared here instead of being
        // left for the next test.
        UserSession.getInstance().clearLoginInfo();
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void listsFollowedTitlesAndOpensOne() throws Exception {
        // The tab loads favourites for a logged-in member, so the login is saved before the
        // fragment is added.
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FavoriteTabFragment tab = new FavoriteTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ListView list = tab.getListView();
        for (int i = 0; i < 100 && list.getAdapter().getCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Night Bus", ((TextView) list.getAdapter().getView(1, null, list).findViewById(android.R.id.text1)).getText().toString());

        // A freshly built row view is passed as the clicked view; position 1 selects Night Bus.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(EpisodeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(9, opened.getIntExtra("titleNo", 0));
    }

    @Test
    public void aCheckedTitleIsUnfollowed() throws Exception {
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FavoriteTabFragment tab = new FavoriteTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ListView list = tab.getListView();
        waitFor(() -> list.getAdapter().getCount() == 2);

        // Tapping menu_edit starts the action mode that the delete below goes through.
        shadowOf(host).clickMenuItem(R.id.menu_edit);
        // In edit mode the tap checks the row instead of opening the title.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // The delete acts on the checked title through the action mode's own menu.
        tab.getActionMode().getMenu().performIdentifierAction(R.id.menu_delete, 0);
        waitFor(() -> list.getAdapter().getCount() == 1);

        assertEquals(1, server.list("favorites").size());
        // Title 7 is left, so only the checked title 9 was unfollowed.
        assertEquals(7, server.list("favorites").get(0).getAsJsonObject().get("titleNo").getAsInt());
    }

    /**
     * Gives up after 100 × 50 ms without asserting; the assertions after each call report a
     * condition that never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

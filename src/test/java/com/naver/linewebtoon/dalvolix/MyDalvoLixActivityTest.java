/*
 * Serves monthly-ticket data with a pass count of 5 and two weekly-top titles, one with
 * youthModeYn Y and one with N, then turns teen mode on and opens MyDalvoLixActivity. The test
 * waits until the list shows both its items, the count header and the rank block. It then checks
 * the count text, that only the N title is covered, and that the unused third rank slot is gone.
 * Finally it checks that tapping the covered title starts no activity. setUp and tearDown set and
 * undo both the server property and teen mode, because both outlast a single test in the JVM and
 * the preferences singleton.
 */
package com.naver.linewebtoon.dalvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.session.AppPreferences;
import stubserver.StubServer;

/**
 * My monthly tickets: the member's count and the weekly top titles from the server; in teen mode a
 * title not open to teens stays covered and a tap on it opens no title page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDalvoLixActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, JsonParser.parseString("{\"myDalvoLix\": {\"memberGarreVioInfo\": {\"passCount\": 5},"
                + " \"weekTop\": [{\"titleNo\": 1, \"titleName\": \"山海\", \"passCount\": 900, \"youthModeYn\": \"Y\"},"
                + " {\"titleNo\": 2, \"titleName\": \"夜行\", \"passCount\": 800, \"youthModeYn\": \"N\"}]}}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        // Teen mode is what makes the N title's cover show; tearDown turns it off again.
        AppPreferences.getInstance().setTeenModel(true);
    }

    @After
    public void tearDown() {
        AppPreferences.getInstance().setTeenModel(false);
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void showsTicketsAndWeeklyTopWithTeenGate() throws Exception {
        MyDalvoLixActivity activity = Robolectric.buildActivity(MyDalvoLixActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.autoPayRecyclerView);
        // Index 0 holds the ticket count, and index 1 holds the rank block with three item slots.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("5", ((TextView) list.getChildAt(0).findViewById(R.id.ticketNumber)).getText().toString());

        View rank = list.getChildAt(1);
        View open = rank.findViewById(R.id.ticket_rank_item_1);
        View hidden = rank.findViewById(R.id.ticket_rank_item_2);
        assertEquals("山海", ((TextView) open.findViewById(R.id.ticket_rank_item_name)).getText().toString());
        assertEquals(View.GONE, open.findViewById(R.id.ticket_rank_hide_layout).getVisibility());
        assertEquals(View.VISIBLE, hidden.findViewById(R.id.ticket_rank_hide_layout).getVisibility());
        // Only two titles are served, so the root of the third slot is hidden.
        assertEquals(View.GONE, rank.findViewById(R.id.ticket_rank_item_3).findViewById(R.id.ticket_rank_item_root).getVisibility());

        // teen mode's night lock (22:00 to 6:00) may have been started on opening: only the tap counts
        shadowOf(activity).clearNextStartedActivities();
        // Clicks the root of the covered title's slot, the same kind of view whose visibility was
        // checked for the third slot.
        hidden.findViewById(R.id.ticket_rank_item_root).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Each of up to 500 rounds idles the main looper and sleeps 10 ms, and then the condition is
     * asserted. A list that never fills fails here, not later at a child lookup that would return
     * null.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}

/*
 * Serves two supported titles, one open to teens with rank 2 and 12 passes and one closed with 3
 * passes, then turns teen mode on and opens MyDalvoLixActivity. The test taps the view-all entry
 * and builds TicketSupportActivity from the intent that tap started, so the page gets exactly the
 * extras my tickets passes. On that page it checks the open title's rank and count texts and which
 * row is covered. Then it taps the covered row, expecting no activity to start, and the open row,
 * expecting EpisodeDetailActivity with titleNo 1.
 */
package com.naver.linewebtoon.dalvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.session.AppPreferences;
import stubserver.StubServer;

/**
 * The titles the member supported with tickets: my tickets shows them, its view-all entry opens
 * the full list; in teen mode a title not open to teens stays covered and opens no title page.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketSupportActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The second title has no rankNo; only the first row's rank text is checked.
        server = StubServer.start(0, JsonParser.parseString("{\"myDalvoLix\": {\"memberGarreVioInfo\": {\"passCount\": 5},"
                + " \"memberVoteTop\": [{\"titleNo\": 1, \"titleName\": \"山海\", \"rankNo\": 2, \"passCount\": 12, \"youthModeYn\": \"Y\"},"
                + " {\"titleNo\": 2, \"titleName\": \"夜行\", \"passCount\": 3, \"youthModeYn\": \"N\"}]}}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        AppPreferences.getInstance().setTeenModel(true);
    }

    @After
    public void tearDown() {
        AppPreferences.getInstance().setTeenModel(false);
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void supportedTitlesListedWithTeenGate() throws Exception {
        MyDalvoLixActivity mine = Robolectric.buildActivity(MyDalvoLixActivity.class).setup().get();
        // Waits until the view-all entry exists in the layout before tapping it.
        waitFor(() -> mine.findViewById(R.id.ticketCheckAll) != null);
        tap(mine.findViewById(R.id.ticketCheckAll));
        // The intent is used as-is to build the next page, so a wrong target class or missing
        // extras show up there too.
        Intent all = shadowOf(mine).getNextStartedActivity();
        assertEquals(TicketSupportActivity.class.getName(), all.getComponent().getClassName());

        TicketSupportActivity page = Robolectric.buildActivity(TicketSupportActivity.class, all).setup().get();
        RecyclerView list = page.findViewById(R.id.autoPayRecyclerView);
        waitFor(() -> list.getChildCount() == 2);
        View open = list.getChildAt(0);
        View covered = list.getChildAt(1);
        // Both texts are built from the served values, rankNo 2 and passCount 12.
        assertEquals("月票周榜：No.2", ((TextView) open.findViewById(R.id.ticketSupportItemRank)).getText().toString());
        assertEquals("已投12张", ((TextView) open.findViewById(R.id.ticketSupportItemGive)).getText().toString());
        assertEquals(View.GONE, open.findViewById(R.id.ticketSupportHideLayout).getVisibility());
        assertEquals(View.VISIBLE, covered.findViewById(R.id.ticketSupportHideLayout).getVisibility());

        // teen mode's night lock (22:00 to 6:00) may have been started on opening: only the taps count
        shadowOf(page).clearNextStartedActivities();
        tap(covered);
        assertNull(shadowOf(page).getNextStartedActivity());
        tap(open);
        Intent title = shadowOf(page).getNextStartedActivity();
        assertEquals(EpisodeDetailActivity.class.getName(), title.getComponent().getClassName());
        // 1 is the served titleNo of the open title, passed on as an int extra; the default of 0
        // would mean the extra is missing.
        assertEquals(1, title.getIntExtra("titleNo", 0));
    }

    /**
     * First advances the main looper's clock by 2 s, so work posted with a delay of up to 2 s has
     * run before the click. After the click it idles again to run whatever the click posted.
     */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Same polling as in the my-tickets test: up to 500 rounds of 10 ms, then the condition is
     * asserted.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}

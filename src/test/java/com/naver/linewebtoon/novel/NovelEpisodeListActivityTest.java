/*
 * Opens NovelEpisodeListActivity for novel 7 against a StubServer holding that novel and its two
 * episodes. One test stores episode 2 as read through the repository, launches on the list tab,
 * lays out the list and reads each row's state label. The other signs in, waits for the name to
 * load, then presses follow and the alarm, checking the button texts and the stub's favoriteNovels
 * record. Both poll by draining the main looper and sleeping 20 ms, up to 250 rounds.
 */
package com.naver.linewebtoon.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.novel.repository.impl.NovelEpisodeListRepositoryImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.session.UserSession;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubserver.StubServer;

/**
 * Waits for the Hilt graph (ApplicationComponent): the novel page's view model is built by it.
 * A novel's page from its intent: its name, and its episodes with the read one marked; follow and the
 * update alarm from the info tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NovelEpisodeListActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, JsonParser.parseString("{\"novels\": [{\"novelInfo\": {\"novelId\": 7, "
                + "\"novelName\": \"Seven Seas\"}, \"episodeList\": {\"episode\": ["
                + "{\"novelId\": 7, \"novelEpisodeNo\": 1, \"novelEpisodeTitle\": \"One\"},"
                + "{\"novelId\": 7, \"novelEpisodeNo\": 2, \"novelEpisodeTitle\": \"Two\"}]}}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void novelPageShowsEpisodesWithReadOneMarked() throws Exception {
        // Built directly, only to store the read state before the activity starts.
        NovelEpisodeListRepositoryImpl repository = new NovelEpisodeListRepositoryImpl();
        // saveReadState is a suspend function, so Java calls it through runBlocking, and the
        // lambda's second argument is the continuation; it marks novel 7, episode 2, as read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repository.saveReadState(7, 2, true, 1L, c));
        // EXTRA_TAB set to TAB_LIST opens the episode list; followAndUpdateAlarmFromTheInfoTab
        // leaves it out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelEpisodeListActivity.class)
                .putExtra(NovelEpisodeListActivity.EXTRA_NOVEL_ID, 7)
                .putExtra(NovelEpisodeListActivity.EXTRA_TAB, NovelEpisodeListActivity.TAB_LIST);
        NovelEpisodeListActivity activity = Robolectric.buildActivity(NovelEpisodeListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.novel_episode_recycler);
        // Polls until both episodes are in the adapter.
        for (int i = 0; i < 250 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // UNSPECIFIED specs, then a 1000 by 2000 layout, so children 0 and 1 are attached in list
        // order.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals("Seven Seas", ((TextView) activity.findViewById(R.id.novel_title)).getText().toString());
        // Episode 1, never marked, and episode 2, stored as read above, must show different state
        // texts, each compared as an exact string.
        assertEquals("未读", ((TextView) list.getChildAt(0).findViewById(R.id.novel_episode_state)).getText().toString());
        assertEquals("已读", ((TextView) list.getChildAt(1).findViewById(R.id.novel_episode_state)).getText().toString());
    }

    @Test
    public void followAndUpdateAlarmFromTheInfoTab() throws Exception {
        // Follow and alarm act for a signed-in reader; the finally block signs out even when an
        // assertion fails, so later tests start signed out.
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelEpisodeListActivity.class)
                    .putExtra(NovelEpisodeListActivity.EXTRA_NOVEL_ID, 7);
            NovelEpisodeListActivity activity = Robolectric.buildActivity(NovelEpisodeListActivity.class, intent).setup().get();
            TextView follow = activity.findViewById(R.id.novel_follow);
            TextView alarm = activity.findViewById(R.id.novel_alarm);
            // Waits until the novel's name is non-empty before any click.
            waitFor(() -> ((TextView) activity.findViewById(R.id.novel_title)).getText().length() > 0);

            follow.performClick();
            waitFor(() -> "已关注".contentEquals(follow.getText()));
            // The alarm is pressed only after the follow text has changed, since the check below
            // reads the alarm flag on the stub's favoriteNovels record for novel 7.
            alarm.performClick();
            waitFor(() -> "更新提醒：开".contentEquals(alarm.getText()));
            // The stub's favoriteNovels entry for novelId 7 must hold alarm true, so the change
            // reached the server and not only the button text.
            assertTrue(server.find("favoriteNovels", "novelId", 7).get("alarm").getAsBoolean());
        } finally {
            UserSession.getInstance().clearLoginInfo();
        }
    }

    /**
     * Drains the main looper, then sleeps 20 ms, up to 250 rounds, about 5 seconds; the final
     * assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}

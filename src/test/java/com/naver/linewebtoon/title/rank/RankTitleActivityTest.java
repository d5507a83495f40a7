/*
 * Drives RankTitleActivity under Robolectric in its three ranking modes, chosen by the "rankType"
 * extra set to a RankType name. The weekly test stores a genre, two titles and two WEEKLY rank
 * rows through OrmLiteOpenHelper before the screen starts. The other two tests point the
 * "webtoon.server" system property at a StubServer holding the JSON the screen reads. Each test
 * then polls the shown text, idling the main looper and re-collecting every visible TextView
 * through collectTexts until the wanted string appears or the passes run out. The asserts then
 * check whatever the last pass found.
 */
package com.naver.linewebtoon.title.rank;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.title.genre.model.Genre;
import com.naver.linewebtoon.title.model.WebtoonTitle;
import com.naver.linewebtoon.title.rank.model.RankTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.session.AppPreferences;
import stubserver.StubServer;

/**
 * The rankings page lists the stored weekly ranking: the first title on top, the next ones in rows with their place;
 * its month-ticket tab lists the server's ticket ranking of the week, or of the month once picked; its novel tab the
 * server's novel ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class RankTitleActivityTest {

    @Test
    public void weeklyTabShowsStoredRanking() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.initialize(context);
        // The helper is released in the finally block, so its reference is given back even if a
        // DAO call throws. The rows it wrote stay in the database for the activity to read.
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        try {
            Genre genre = new Genre();
            // The genre code matches each title's represent genre "DRAMA", which is how the genre
            // name "Drama" that the last assert expects can reach the screen.
            genre.setCode("DRAMA");
            genre.setName("Drama");
            helper.getGenreDao().createOrUpdate(genre);
            String[] names = {"First Title", "Second Title"};
            for (int i = 0; i < names.length; i++) {
                WebtoonTitle title = new WebtoonTitle();
                // Title numbers and places both count from 1, so "First Title" is title 1 at place
                // 1 and "Second Title" is title 2 at place 2.
                title.setTitleNo(i + 1);
                title.setTitleName(names[i]);
                title.setRepresentGenre("DRAMA");
                title.setThumbnail("images/title.png");
                helper.getTitleDao().createOrUpdate(title);
                RankTitle rank = new RankTitle();
                rank.setPlace(i + 1);
                rank.setRankType(RankType.WEEKLY.name());
                rank.setTitle(title);
                helper.getRankTitleDao().create(rank);
            }
        } finally {
            OpenHelperManager.releaseHelper();
        }

        RankTitleActivity activity = Robolectric.buildActivity(RankTitleActivity.class,
                new Intent(context, RankTitleActivity.class).putExtra("rankType", RankType.WEEKLY.name())).setup().get();
        List<String> texts = new ArrayList<>();
        // The loop waits for the second title, which per the class comment sits in a later row
        // than the first. 300 passes with 10 ms sleeps bound the wait to about three seconds plus
        // looper time.
        for (int i = 0; i < 300 && !texts.contains("Second Title"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            // The list is cleared each pass, so it holds only the latest view tree and never text
            // from earlier frames.
            texts.clear();
            collectTexts(activity.getWindow().getDecorView(), texts);
        }
        // Each assert message carries the collected texts, so a failure shows what the screen did
        // show.
        assertTrue(texts.toString(), texts.contains("First Title"));
        assertTrue(texts.toString(), texts.contains("Second Title"));
        assertTrue(texts.toString(), texts.contains("Drama"));
    }

    @Test
    public void monthTicketTabShowsTicketRanking() throws Exception {
        StubServer server = StubServer.start(0, JsonParser.parseString("{\"dalvoLixRanking\":{"
                + "\"garreVioWeekTop\":[{\"titleNo\":1,\"titleName\":\"Week Top\",\"passCount\":90},{\"titleNo\":2,\"titleName\":\"Week Second\",\"passCount\":40}],"
                + "\"garreVioMonthTop\":[{\"titleNo\":3,\"titleName\":\"Month Top\",\"passCount\":300}]}}").getAsJsonObject());
        // The property has to be set before the activity is built. It is cleared in finally, so
        // later tests never reach a stopped server.
        System.setProperty("webtoon.server", server.getUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            RankTitleActivity activity = Robolectric.buildActivity(RankTitleActivity.class,
                    new Intent(context, RankTitleActivity.class).putExtra("rankType", RankType.MONTH_TICKET.name())).setup().get();
            List<String> texts = waitForText(activity, "Week Second");
            // Each pass count is expected with the "月票" suffix, and "2" is the place shown for the
            // second week entry.
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Week Top", "90月票", "2", "Week Second", "40月票")));

            // Clicking rank_month switches to the month list. Waiting for "Month Top" and then
            // checking that "Week Top" is gone shows that the week rows were replaced, not kept
            // beside the month rows.
            activity.findViewById(R.id.rank_month).performClick();
            texts = waitForText(activity, "Month Top");
            assertTrue(texts.toString(), texts.contains("300月票"));
            assertFalse(texts.toString(), texts.contains("Week Top"));
        } finally {
            System.clearProperty("webtoon.server");
            server.stop();
        }
    }

    @Test
    public void novelTabShowsTheServersNovelRanking() throws Exception {
        // The two novels carry distinct names and genre names, and the wait targets the second
        // novel's name.
        StubServer server = StubServer.start(0, JsonParser.parseString("{\"novelRanking\": ["
                + "{\"novelId\": 27, \"novelName\": \"雨夜\", \"gnName\": \"悬疑\"}, {\"novelId\": 28, \"novelName\": \"河灯\", \"gnName\": \"古风\"}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        try {
            Context context = RuntimeEnvironment.getApplication();
            RankTitleActivity activity = Robolectric.buildActivity(RankTitleActivity.class,
                    new Intent(context, RankTitleActivity.class).putExtra("rankType", RankType.NOVEL.name())).setup().get();
            List<String> texts = waitForText(activity, "河灯");
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("雨夜", "悬疑", "河灯", "古风")));
        } finally {
            System.clearProperty("webtoon.server");
            server.stop();
        }
    }

    /**
     * Uses the same polling as the weekly test, bounded at 300 passes. The last collected list is
     * returned even when the text never showed, so the caller's assert message lists what was
     * visible.
     */
    private static List<String> waitForText(RankTitleActivity activity, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 300 && !texts.contains(text); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            texts.clear();
            collectTexts(activity.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * Walks the view tree depth first. Only TextViews for which isShown() is true are collected,
     * so text under hidden or GONE parents is left out; this is what makes the assertFalse on
     * "Week Top" meaningful.
     */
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

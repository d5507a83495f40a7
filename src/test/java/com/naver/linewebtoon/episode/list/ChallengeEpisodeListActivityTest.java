/*
 * Starts a stub server seeded with one challenge title and its two episodes, points the app at it
 * through a system property, signs a reader in, and then drives the challenge episode list screen
 * under Robolectric. Asynchronous loads are awaited by idling the main looper in a loop. List rows
 * are read straight from the adapter, and the stub's stored title record is checked to see what
 * the rating dialog sent. setUp and tearDown mirror each other, so the shared session, the
 * property and the server never carry into another test.
 */
package com.naver.linewebtoon.episode.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.session.UserSession;
import stubserver.StubServer;

/**
 * A challenge title's episode list (opened from its own intent, as the challenge screens do):
 * the header shows the title, the list its episodes from the server, and a signed-in reader's
 * rating is sent and shown; the share button opens the share dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeEpisodeListActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed and the real URL is read back with getUrl below, so nothing depends on
        // a fixed port. Title 11 is the one the test opens, and its two episodes sit at list
        // positions 1 and 2, after the header.
        server = StubServer.start(0, JsonParser.parseString("{\"challengeTitles\": [{\"titleNo\": 11, \"title\": \"Kite\","
                + " \"synopsis\": \"A kite flies\", \"genreColor\": \"00C853\", \"genreInfo\": {\"name\": \"Drama\"},"
                + " \"totalServiceEpisodeCount\": 2, \"favoriteCount\": 3, \"readCount\": 40, \"pictureAuthorName\": \"Ann\"}],"
                + " \"challengeEpisodes\": [{\"titleNo\": 11, \"episodeNo\": 1, \"episodeTitle\": \"Wind\"},"
                + " {\"titleNo\": 11, \"episodeNo\": 2, \"episodeTitle\": \"Rain\"}]}").getAsJsonObject());
        // Set before any activity is built, so the screen's first requests already go to the stub.
        System.setProperty("webtoon.server", server.getUrl());
        // The rating send needs a signed-in reader. UserSession is one shared instance, hence the
        // matching clearLoginInfo in tearDown.
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clearLoginInfo();
        // Cleared, and the server stopped, after each test, so a later test never inherits this
        // URL or a dead server.
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void showsTheEpisodesAndSendsTheRating() throws Exception {
        Intent intent = ChallengeEpisodeListActivity.createIntent(RuntimeEnvironment.getApplication(), 11);
        ChallengeEpisodeListActivity activity = Robolectric.buildActivity(ChallengeEpisodeListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.episode_list_view);
        TextView name = activity.findViewById(R.id.title_name);
        // Waits for both the header name and the view type at position 2, so the header and the
        // second episode row are in place before the rows are read.
        waitFor(() -> "Kite".equals(name.getText().toString()) && list.getAdapter().getItemViewType(2) == 1);

        Rows rows = new Rows(list);
        assertEquals("Wind", rows.title(1));
        assertEquals("Rain", rows.title(2));

        activity.findViewById(R.id.ratings).performClick();
        // The dialog is added by tag after the click, so it is polled for before its views are
        // used.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("starScoreDialog") != null);
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("starScoreDialog")).getDialog();
        ((RatingBar) dialog.findViewById(R.id.set_star_score_rating_bar)).setRating(4f);
        dialog.findViewById(R.id.set_star_score_send).performClick();
        // The stub's record for title 11 is fetched once and then polled, so the wait sees the
        // score only as it is written onto that same object.
        JsonObject title = server.find("challengeTitles", "titleNo", 11);
        waitFor(() -> title.get("myStarScore") != null);

        // A four-star rating set on the bar is expected to arrive as 8, twice the star count.
        assertEquals(8, title.get("myStarScore").getAsInt());
        // Only the share dialog's arrival is checked; nothing inside it is asserted.
        activity.findViewById(R.id.episode_list_share_btn).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("shareDialogFragment") != null);
    }

    /** The list's rows as the list makes them (position 0 is the title's header). */
    private static final class Rows {
        private final ListView list;

        Rows(ListView list) {
            this.list = list;
        }

        /**
         * Passing null as the convert view makes the adapter build a fresh row on each call, so no
         * recycled view from another position can bring its text in.
         */
        String title(int position) {
            return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.episode_title))
                    .getText().toString();
        }
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each round, about 5 seconds
     * in all. It then fails the test through assertTrue if the condition still does not hold.
     * Idling runs whatever background loads have posted to the main thread, which is how their
     * results reach the views.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}

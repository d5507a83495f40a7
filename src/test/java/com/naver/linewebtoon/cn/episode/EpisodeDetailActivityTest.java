/*
 * Opens EpisodeDetailActivity for title 7 against a StubServer seeded with the title, two
 * episodes, a garreVio rank entry and a myDalvoLix pass count. The tests then check the header,
 * the ranking and vote flows, share, follow and rating. openPage polls until the page adapter
 * holds the requested number of rows, then lays the RecyclerView out at a fixed size so those rows
 * get views. Tests that need a member save a login before openPage, and tearDown clears it
 * together with the server property.
 */
package com.naver.linewebtoon.cn.episode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.monthticket.UserRankingActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import stubserver.StubServer;

/**
 * The title page opened by its intent shows the title and its episodes; tapping an episode opens
 * the viewer on it; a monthly-ticket vote shows the tickets left; share sends the title's link.
 * Needs the Hilt graph (ApplicationComponent) for its view model.
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodeDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The garreVio entry gives title 7 rank 3, and memberGarreVioInfo gives 5 passes. The rank
        // and vote tests expect these numbers in their label texts, and a vote should leave 4
        // passes.
        server = StubServer.start(0, JsonParser.parseString("{\"titles\": [{\"titleNo\": 7, \"title\": \"Seven\", \"synopsis\": \"A week.\"}],"
                + "\"episodes\": [{\"titleNo\": 7, \"episodeNo\": 1, \"episodeTitle\": \"One\"},"
                + "{\"titleNo\": 7, \"episodeNo\": 2, \"episodeTitle\": \"Two\"}],"
                + "\"garreVio\": [{\"titleNo\": 7, \"rank\": 3}], \"myDalvoLix\": {\"memberGarreVioInfo\": {\"passCount\": 5}}}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        // Clears the login that the follow and rating tests save, so the next test starts signed
        // out.
        UserSession.getInstance().clearLoginInfo();
        server.stop();
    }

    private static EpisodeDetailActivity openPage(int rows) throws InterruptedException {
        Intent intent = EpisodeDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 7);
        EpisodeDetailActivity activity = Robolectric.buildActivity(EpisodeDetailActivity.class, intent).setup().get();
        RecyclerView page = activity.findViewById(R.id.recyclerView);
        // Polls up to 200 times, 20 ms apart, until the adapter holds at least the requested
        // number of rows. Unlike waitFor, it does not fail when that count is never reached; later
        // view lookups fail instead.
        for (int i = 0; i < 200 && (page.getAdapter().getItemCount() < rows); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The exact 720 by 4000 measure and layout make the RecyclerView bind rows down that
        // height, so findViewById on the activity reaches views inside those rows.
        page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 720, 4000);
        return activity;
    }

    @Test
    public void monthlyTicketRowShowsTheRankAndOpensTheRanking() throws Exception {
        // Waits for three rows instead of one, so the rank and vote views are bound before they
        // are looked up.
        EpisodeDetailActivity activity = openPage(3);
        TextView rank = activity.findViewById(R.id.weekRank);
        // The two texts are built from the seeded rank 3 and pass count 5.
        assertEquals("本周月票排名NO.3", rank.getText().toString());
        assertEquals("5张可投", ((TextView) activity.findViewById(R.id.voteBtn)).getText().toString());
        rank.performClick();
        // Tapping the rank starts UserRankingActivity2, read from the shadow's record of started
        // activities.
        assertEquals(UserRankingActivity2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMonthlyTicketVoteShowsTheTicketsLeft() throws Exception {
        EpisodeDetailActivity activity = openPage(3);
        activity.findViewById(R.id.voteBtn).performClick();
        // Idling lets the vote dialog's fragment transaction run, so findFragmentByTag can return
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MonthTicketVoteDialog"))
                .requireView().findViewById(R.id.vote_commit).performClick();

        RecyclerView page = activity.findViewById(R.id.recyclerView);
        // Each poll lays the page out again so the rebound vote row is found. The label should
        // drop from 5 passes to 4, and the server's stored count should match.
        waitFor(() -> {
            page.layout(0, 0, 720, 4000);
            TextView vote = activity.findViewById(R.id.voteBtn);
            return vote != null && "4张可投".equals(vote.getText().toString());
        });
        assertEquals(4, server.object("myDalvoLix").getAsJsonObject("memberGarreVioInfo").get("passCount").getAsInt());
    }

    @Test
    public void showsTheTitleAndOpensAnEpisode() throws Exception {
        EpisodeDetailActivity activity = openPage(1);

        TextView title = activity.findViewById(R.id.titleName);
        assertEquals("Seven", title.getText().toString());
        assertEquals("去阅读", ((TextView) activity.findViewById(R.id.first_episode_read_btn)).getText().toString());
        // the header sets its views out one below the other: title, ..., synopsis, ..., author
        View synopsis = activity.findViewById(R.id.descText);
        // Compares each view's top with the previous view's bottom, so neighbouring views may
        // touch but not overlap.
        assertTrue(synopsis.getTop() >= title.getBottom() && activity.findViewById(R.id.writerText).getTop() >= synopsis.getBottom());
        RecyclerView episodes = activity.findViewById(R.id.episodeListRecyclerView);
        // The episode list is laid out separately at 720 by 400, so its second row has a view
        // holder that can be clicked.
        episodes.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        episodes.layout(0, 0, 720, 400);
        episodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebtoonViewerActivity.class.getName(), started.getComponent().getClassName());
        // Adapter position 1 is the second episode, so the viewer is asked for episode number 2.
        assertEquals(2, started.getIntExtra(WebtoonViewerActivity.EXTRA_EPISODE_NO, 0));
    }

    @Test
    public void shareButtonSharesTheTitlesLink() throws Exception {
        // Gives title 7 a link before the page loads, because the copy action below is expected to
        // put exactly this linkUrl on the clipboard.
        server.find("titles", "titleNo", 7).addProperty("linkUrl", "https://localhost/title?titleNo=7");
        EpisodeDetailActivity activity = openPage(1);
        activity.findViewById(R.id.topShareBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("shareDialogFragment"))
                .getDialog().findViewById(R.id.share_copy).performClick();
        // The copied link is the text of the first item in the primary clip.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://localhost/title?titleNo=7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void followButtonFollowsAndUnfollowsTheTitle() throws Exception {
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
        EpisodeDetailActivity activity = openPage(1);
        View follow = activity.findViewById(R.id.topSubscribeBtn);

        // Each tap toggles following. The first tap selects the button and puts 7 in the server's
        // favourites; the second tap clears both, and the empty array prints as [].
        follow.performClick();
        waitFor(() -> follow.isSelected());
        assertEquals("[7]", server.data().get("favourites").toString());

        follow.performClick();
        waitFor(() -> !follow.isSelected());
        assertEquals("[]", server.data().get("favourites").toString());
    }

    @Test
    public void ratingTheTitleSendsTheScoreAndShowsIt() throws Exception {
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
        EpisodeDetailActivity activity = openPage(1);
        TextView score = activity.findViewById(R.id.scoreText);

        // Tapping the score opens starScoreDialog, and waitFor covers the delay before that
        // fragment is added.
        score.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("starScoreDialog") != null);
        android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("starScoreDialog")).getDialog();
        ((android.widget.RatingBar) dialog.findViewById(R.id.set_star_score_rating_bar)).setRating(3.5f);
        // A rating of 3.5 on the bar is sent and shown doubled: the label reads 7.0 and the server
        // stores 7.
        dialog.findViewById(R.id.set_star_score_send).performClick();
        waitFor(() -> "7.0".equals(score.getText().toString()));

        assertEquals(7, server.find("titles", "titleNo", 7).get("myStarScore").getAsInt());
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls the same way as openPage, 200 times 20 ms apart, but asserts at the end, so a
        // condition that never holds fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, condition.getAsBoolean());
    }
}

/*
 * Runs UserRankingActivity2 for title 7 against a stub server holding the title's rank, the
 * member's two tickets and one fan on the week ranking. The first test waits for the ranking pages
 * to show that fan, opens the vote dialog, raises the count to two and commits. It then checks the
 * toast, the refreshed button text and what the server recorded. The second test starts with no
 * tickets and checks that committing only shows a toast. Much of the activity's work is
 * asynchronous, so every check goes through waitFor, which pumps the main looper and sleeps until
 * its condition holds or time runs out. The server and property are shared by both tests and reset
 * in tearDown.
 */
package com.naver.linewebtoon.monthticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.dalvolix.viewmodel.UserRankingViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.Job;

import stubserver.StubServer;

/**
 * A title's fan ranking: the week page lists the fans from the server with the title's rank, and
 * the vote dialog gives the member's tickets to the title (none held: nothing is sent).
 */
@RunWith(RobolectricTestRunner.class)
public class UserRankingActivity2Test {

    /**
     * Started fresh before each test, so one test's votes never reach the other.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Every section names title 7: garreVio gives its rank 3, myDalvoLix holds the member's 2
        // tickets, and userRanking holds one week entry with a single fan.
        server = StubServer.start(0, JsonParser.parseString("{\"garreVio\": [{\"titleNo\": 7, \"titleName\": \"山海\", \"rank\": 3}],"
                + " \"myDalvoLix\": {\"memberGarreVioInfo\": {\"passCount\": 2}},"
                + " \"userRanking\": [{\"titleNo\": 7, \"type\": \"week\", \"rankingMemberList\": [{\"rank\": 1, \"nickname\": \"阿猫\", \"votePassCount\": 30}],"
                + " \"titleInfo\": {\"titleName\": \"山海\", \"currentWeekTop\": 3, \"votePassCount\": 42}, \"memberVoteRanking\": {\"rank\": 0}}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        // Written with commit, not apply, so the login type is on disk before the activity reads
        // preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences_app", Context.MODE_PRIVATE)
                .edit().putString("login_type", "PHONE").commit();
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void weekRankingShowsFansAndVoteSpendsTickets() throws Exception {
        UserRankingActivity2 activity = open();
        TextView rank = activity.findViewById(R.id.titleMonthRank);
        // The fan's name can sit at any depth of the pager's pages, hence the recursive search.
        waitFor(() -> hasText(activity.findViewById(R.id.rankingViewPager), "阿猫"));
        // Both garreVio's rank and the ranking's currentWeekTop are 3, so either source gives
        // NO.3.
        assertEquals("本周排名 NO.3", rank.getText().toString());
        TextView vote = activity.findViewById(R.id.voteBtn);
        // The 2 here is the passCount of 2 from myDalvoLix.
        assertEquals("2张可投", vote.getText().toString());

        View dialog = openVote(activity);
        // After one tap on plus the count reads 2, all the tickets the member holds.
        dialog.findViewById(R.id.vote_count_plus).performClick();
        assertEquals("2", ((TextView) dialog.findViewById(R.id.vote_count)).getText().toString());
        // the loads that the tab pages started as they showed land first: an answer read before
        // the vote, landing after its refresh, would show the old tickets again
        Job loads = ViewModelKt.getViewModelScope(new ViewModelProvider(activity).get(UserRankingViewModel.class))
                .getCoroutineContext().get(Job.Key);
        // The viewModelScope job keeps each running load as a child; no children left means every
        // load has landed.
        waitFor(() -> !loads.getChildren().iterator().hasNext());
        dialog.findViewById(R.id.vote_commit).performClick();
        waitFor(() -> "投票成功，已投2张月票".equals(ShadowToast.getTextOfLatestToast()));
        // the screen shows the tickets left at once, not only once it is left and resumed
        waitFor(() -> "投月票".equals(vote.getText().toString()));
        // The stub server stores the vote on the title's garreVio entry as myVotePassCount.
        JsonObject pass = server.list("garreVio").get(0).getAsJsonObject();
        assertEquals(2, pass.get("myVotePassCount").getAsInt());
        // the member's one count of tickets, which my tickets and the ranking show, is spent
        assertEquals(0, server.object("myDalvoLix").getAsJsonObject("memberGarreVioInfo").get("passCount").getAsInt());
    }

    @Test
    public void voteWithoutTicketsSendsNothing() throws Exception {
        // The count is zeroed before the activity opens, so its first load already sees no
        // tickets.
        server.object("myDalvoLix").getAsJsonObject("memberGarreVioInfo").addProperty("passCount", 0);
        UserRankingActivity2 activity = open();
        openVote(activity).findViewById(R.id.vote_commit).performClick();
        assertEquals("暂无可投的月票", ShadowToast.getTextOfLatestToast());
        // No myVotePassCount key means the server was never asked to record a vote.
        assertTrue(!server.list("garreVio").get(0).getAsJsonObject().has("myVotePassCount"));
    }

    private static UserRankingActivity2 open() {
        // titleNo 7 matches the title in every section of the stub data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRankingActivity2.class).putExtra("titleNo", 7);
        return Robolectric.buildActivity(UserRankingActivity2.class, intent).setup().get();
    }

    /**
     * Taps the vote button until the dialog opens (it opens once the member's tickets are loaded),
     * each tap a second after the last, past the click throttle (the test's clock stands still).
     */
    private static View openVote(UserRankingActivity2 activity) throws InterruptedException {
        waitFor(() -> {
            if (activity.getSupportFragmentManager().findFragmentByTag("MonthTicketVoteDialog") == null) {
                // Moving the looper's clock one second ahead gets past the click throttle, since
                // the test clock does not advance on its own.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                activity.findViewById(R.id.voteBtn).performClick();
                // Runs the dialog fragment's transaction so the check below can find it by tag.
                ShadowLooper.idleMainLooper();
            }
            return activity.getSupportFragmentManager().findFragmentByTag("MonthTicketVoteDialog") != null;
        });
        // requireView throws if the dialog has no view yet, failing the test there rather than on
        // a later null.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MonthTicketVoteDialog")).requireView();
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches the plain
        // string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tries up to 500 times, 10 ms apart, about 5 s, and then asserts once more, so a condition
     * that never holds fails here.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}

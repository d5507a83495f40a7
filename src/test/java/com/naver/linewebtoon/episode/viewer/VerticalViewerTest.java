/*
 * Drives the webtoon viewer for title 5 under Robolectric against a StubServer. The server holds
 * two linked episodes, two comments on episode 1, a monthly-ticket entry for the title and the
 * member's ticket count, and each test runs with a phone login saved. The first test walks one
 * episode from its laid-out image list to the footer rows, then checks the comment count, the
 * like, sharing and moving in both directions. The second finds the favorite row once the ticket
 * data arrives. The third calls the fragment's read-stop report directly, with no screen. Waits
 * poll the viewer data or a view's text with real sleeps and looper idling, capped at 100 rounds.
 */
package com.naver.linewebtoon.episode.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.monthticket.dialog.MonthTicketVoteDialog;
import com.naver.linewebtoon.promote.PromotionManager;
import com.naver.linewebtoon.episode.viewer.vertical.ToonImageViewHolder;
import com.naver.linewebtoon.episode.viewer.vertical.VerticalViewerFragment;
import com.naver.linewebtoon.episode.viewer.vertical.footer.NextEpisodeViewHolder;
import com.naver.linewebtoon.episode.viewer.vertical.footer.SubscriptionViewHolder;
import com.naver.linewebtoon.episode.viewer.vertical.footer.TitleInfoViewHolder;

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
 * A scrolled episode opens in the vertical viewer: its images, then the footer with the title
 * info, the share row and the next-episode button, and the comment count in the bottom menu; the
 * like button likes the episode, the share row offers the phone's share targets, the footer's
 * button opens the next episode and the bottom menu's the previous; the favorite row shows the
 * title's monthly-ticket entry, which opens the vote dialog. A read stop reported before the
 * episode's data has come counts nothing and leaves the report for when it has.
 */
@RunWith(RobolectricTestRunner.class)
public class VerticalViewerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Episode 1 names 2 as its next episode and has two images; episode 2 names 1 as its
        // previous episode and has none, so navigation can go both ways. The garreVio entry and
        // the member's passCount supply the texts checked in the favorite-row test.
        JsonObject data = JsonParser.parseString("{\"episodes\": ["
                + "{\"titleNo\": 5, \"episodeNo\": 1, \"episodeTitle\": \"One\", \"titleName\": \"Sky\","
                + " \"writingAuthorName\": \"Ann\", \"nextEpisodeNo\": 2, \"imageInfo\": ["
                + "{\"url\": \"images/5/1/1.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 1},"
                + "{\"url\": \"images/5/1/2.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 2}]},"
                + "{\"titleNo\": 5, \"episodeNo\": 2, \"episodeTitle\": \"Two\", \"prevEpisodeNo\": 1, \"imageInfo\": []}],"
                + "\"comments\": [{\"_id\": \"c1\", \"titleNo\": 5, \"episodeNo\": 1, \"contents\": \"hi\"},"
                + "{\"_id\": \"c2\", \"titleNo\": 5, \"episodeNo\": 1, \"contents\": \"yo\"}],"
                + "\"garreVio\": [{\"titleNo\": 5, \"votePassCount\": 12, \"votedCount\": 2, \"voteTotalCount\": 5}],"
                + "\"myDalvoLix\": {\"memberGarreVioInfo\": {\"passCount\": 3}}}")
                .getAsJsonObject();
        server = StubServer.start(0, data);
        System.setProperty("webtoon.server", server.getUrl());
        // Every test runs logged in, and tearDown clears the login again.
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clearLoginInfo();
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void showsImagesFooterAndCommentCount() throws Exception {
        Intent intent = WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(),
                5, 1, false, ForwardType.RECENT_VIEW, false, null, null);
        WebtoonViewerActivity activity = Robolectric.buildActivity(WebtoonViewerActivity.class, intent).setup().get();
        waitFor(activity, 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.viewer_container)
                instanceof VerticalViewerFragment);

        // Measured and laid out by hand at 720 by 8000 pixels so that every row gets a bound view
        // holder. Without one, findViewHolderForAdapterPosition returns null.
        RecyclerView list = activity.findViewById(R.id.toon_image_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        // The test expects an image at position 1, the title info at 2 and the next-episode row at
        // the last position.
        int last = list.getAdapter().getItemCount() - 1;
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof ToonImageViewHolder);
        TitleInfoViewHolder titleInfo = (TitleInfoViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("Sky", ((TextView) titleInfo.itemView.findViewById(R.id.viewer_title_name)).getText().toString());
        NextEpisodeViewHolder next = (NextEpisodeViewHolder) list.findViewHolderForAdapterPosition(last);

        // The comment count arrives by its own request after the episode. It is polled until it
        // reads 2, matching the two comments on episode 1.
        TextView commentCount = activity.findViewById(R.id.viewer_comment_count);
        for (int i = 0; i < 100 && !"2".contentEquals(commentCount.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2", commentCount.getText().toString());

        // The like reply comes back asynchronously. The button's selected state marks its arrival,
        // after which the button's text is the new count, 1.
        Button like = activity.findViewById(R.id.viewer_like_button);
        like.performClick();
        for (int i = 0; i < 100 && !like.isSelected(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("1", like.getText().toString());

        // Registers one share target for plain-text ACTION_SEND, so the share row's more button
        // has something to offer; its package name is what the chooser's inner intent must carry.
        ResolveInfo chat = new ResolveInfo();
        chat.nonLocalizedLabel = "Chat";
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.name = "com.example.chat.ShareActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
        // Laid out again before position 3's view holder is read.
        list.layout(0, 0, 720, 8000);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.share_more).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, and that inner intent is aimed at the registered
        // package.
        assertEquals("com.example.chat", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());

        // Uses the next-episode holder fetched before the other clicks. Its button loads episode 2
        // in the same activity, whose title becomes that episode's title.
        next.nextEpisodeButton.performClick();
        waitFor(activity, 2);
        assertEquals("Two", activity.getTitle().toString());

        TextView prev = activity.findViewById(R.id.bt_episode_prev);
        // Episode 2 names 1 as its previous episode, so this bottom-menu button takes the viewer
        // back to episode 1.
        assertEquals("上一话", prev.getText().toString());
        prev.performClick();
        waitFor(activity, 1);
        assertEquals("One", activity.getTitle().toString());
    }

    @Test
    public void theFavoriteRowShowsTheTitlesMonthlyTicketEntry() throws Exception {
        WebtoonViewerActivity activity = Robolectric.buildActivity(WebtoonViewerActivity.class,
                WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(), 5, 1, false,
                        ForwardType.RECENT_VIEW, false, null, null)).setup().get();
        waitFor(activity, 1);
        SubscriptionViewHolder row = null;
        // The favorite row is ready only after the ticket data has loaded. Each round lays the
        // list out again and looks for the row until its ticket entry is visible.
        for (int i = 0; i < 100 && (row == null || row.itemView.findViewById(R.id.dalvoLixRoot).getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            row = subscriptionRow(activity.findViewById(R.id.toon_image_list));
        }
        View entry = row.itemView.findViewById(R.id.dalvoLixRoot);
        // The texts come from the server data: 12 from votePassCount, 2/5 from votedCount and
        // voteTotalCount, and 3 from the member's passCount.
        assertEquals("月票12", ((TextView) row.itemView.findViewById(R.id.dalvoLixText)).getText().toString());
        assertEquals("本月为TA投票 (2/5)，领取阅读券奖励", ((TextView) row.itemView.findViewById(R.id.ticketDesc)).getText().toString());
        assertEquals("3张可投", ((TextView) row.itemView.findViewById(R.id.ticketProgressBtn)).getText().toString());

        // The vote dialog is added under the tag MonthTicketVoteDialog to the viewer fragment's
        // child manager, not to the activity's.
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment viewer = activity.getSupportFragmentManager().findFragmentById(R.id.viewer_container);
        assertTrue(viewer.getChildFragmentManager().findFragmentByTag("MonthTicketVoteDialog") instanceof MonthTicketVoteDialog);
    }

    @Test
    public void aReadStopBeforeTheEpisodeLoadsWaitsForItsData() {
        // Built with no activity and no data, so this first report has nothing to count and must
        // not throw.
        VerticalViewerFragment viewer = new VerticalViewerFragment();
        viewer.reportReadStop();

        EpisodeViewerData data = new EpisodeViewerData();
        data.setTitleNo(77);
        data.setEpisodeNo(3);
        // With viewerData set directly on the field, the second report counts title 77, episode 3,
        // and the promotion manager records it as reported.
        viewer.viewerData = data;
        viewer.reportReadStop();
        assertTrue(PromotionManager.getInstance().isReported(null, 77, 3));
    }

    /** Lays the list out in full and gives its favorite row. */
    private static SubscriptionViewHolder subscriptionRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        // Returns the first bound SubscriptionViewHolder, or null when none is bound yet, which
        // the caller's loop treats as not ready.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.findViewHolderForAdapterPosition(i) instanceof SubscriptionViewHolder) {
                return (SubscriptionViewHolder) list.findViewHolderForAdapterPosition(i);
            }
        }
        return null;
    }

    /**
     * Waits for data of the wanted episode, not just any data, so after a navigation click it
     * keeps waiting past the previous episode's data.
     */
    private static void waitFor(WebtoonViewerActivity activity, int episodeNo) throws InterruptedException {
        for (int i = 0; i < 100 && (activity.getViewerData() == null
                || activity.getViewerData().getEpisodeNo() != episodeNo); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

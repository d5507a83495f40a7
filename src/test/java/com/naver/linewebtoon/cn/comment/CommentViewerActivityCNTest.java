/*
 * Drives CommentViewerActivityCN, opened either through createIntent or from the viewer's comment
 * button, against a StubServer whose episode 2 of title 7 holds a best comment a and a plain
 * comment b. Comment c belongs to episode 3 and must never show. Each test saves a login through
 * UserSession before building an activity, acts on rows built fresh through the list adapter's
 * getView, and then checks both the server's stored data and the rebuilt rows. waitFor polls the
 * main looper so server replies reach the list before the assertions run.
 */
package com.naver.linewebtoon.cn.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import stubserver.StubServer;

/**
 * The comment screen of an episode (opened from the viewer's comment button) shows its comments
 * (best first); posts, likes, replies, reports of another member's comment and deletes of one's own
 * reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentViewerActivityCNTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Comment a is flagged best and has nine likes, while b has no likes. Comment c is on
        // episode 3, so for episode 2 only a and b can be listed.
        JsonObject data = JsonParser.parseString("{\"member\": {\"nickname\": \"Reader\"}, \"task\": {\"signInTarget\": {\"titleNo\": 7}},"
                + "\"episodes\": [{\"titleNo\": 7, \"episodeNo\": 2, \"episodeTitle\": \"Two\", \"imageInfo\": []}], \"comments\": ["
                + "{\"_id\": \"a\", \"titleNo\": \"7\", \"episodeNo\": \"2\", \"userName\": \"Ann\", \"contents\": \"Great episode\", \"likeCount\": 9, \"best\": true, \"type\": 1},"
                + "{\"_id\": \"b\", \"titleNo\": \"7\", \"episodeNo\": \"2\", \"userName\": \"Bo\", \"contents\": \"Waiting for the next\", \"type\": 1},"
                + "{\"_id\": \"c\", \"titleNo\": \"7\", \"episodeNo\": \"3\", \"userName\": \"Cy\", \"contents\": \"Other episode\", \"type\": 1}]}")
                .getAsJsonObject();
        server = StubServer.start(0, data);
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void showsCommentsAndPostsOne() throws Exception {
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
        CommentViewerActivityCN activity = Robolectric.buildActivity(CommentViewerActivityCN.class,
                CommentViewerActivityCN.createIntent(RuntimeEnvironment.getApplication(), 7, 2, TitleType.WEBTOON.name(), 1))
                .setup().get();
        ListView list = activity.findViewById(R.id.comment_list);
        // waitFor fails the test if the adapter is still empty when its polling ends.
        waitFor(() -> list.getAdapter().getCount() > 0);
        // the best comment heads the list, then the page, newest first (the best one again)
        assertEquals(3, list.getAdapter().getCount());
        // Two comments give three rows: a at row 0 as the best comment, b at row 1 as the newest
        // on the page, and a again at row 2.
        assertEquals("Great episode", contents(list, 0));
        assertEquals("Waiting for the next", contents(list, 1));

        ((EditText) activity.findViewById(R.id.comment_editor)).setText("My first comment");
        // Submitting posts the editor's text for the title and episode the activity was opened
        // with. Once the reply arrives, the list grows from 3 rows to 4.
        activity.findViewById(R.id.comment_submit).performClick();
        waitFor(() -> list.getAdapter().getCount() == 4);

        // The newly stored comment is the last element of the server's comments array, so its
        // fields show what the request carried. titleNo and episodeNo are read as strings,
        // matching how the seeded comments store them.
        JsonArray stored = server.data().getAsJsonArray("comments");
        JsonObject posted = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("My first comment", posted.get("contents").getAsString());
        assertEquals("7", posted.get("titleNo").getAsString());
        assertEquals("2", posted.get("episodeNo").getAsString());
        // The new comment takes row 1, just under the best comment, because the page lists newest
        // first.
        assertEquals("My first comment", contents(list, 1));
        // A successful post leaves the editor empty.
        assertTrue(((EditText) activity.findViewById(R.id.comment_editor)).getText().toString().isEmpty());
    }

    @Test
    public void theViewerFooterOpensTheCommentsWhereOneIsLikedAndRepliedTo() throws Exception {
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
        // The viewer is opened on title 7, episode 2. Its footer count of 2 matches comments a and
        // b, the two comments on that episode.
        WebtoonViewerActivity viewer = Robolectric.buildActivity(WebtoonViewerActivity.class,
                WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(), 7, 2, false,
                        ForwardType.RECENT_VIEW, false, null, null)).setup().get();
        // the viewer's footer shows once the episode has loaded
        waitFor(() -> viewer.findViewById(R.id.viewer_comment_count) != null
                && "2".contentEquals(((TextView) viewer.findViewById(R.id.viewer_comment_count)).getText()));
        viewer.findViewById(R.id.viewer_comment).performClick();
        // The comment button starts a new activity, and the test replays the recorded intent to
        // build the comment screen. The list then loading three rows shows that the intent carried
        // title 7 and episode 2.
        Intent opened = shadowOf(viewer).getNextStartedActivity();
        CommentViewerActivityCN activity = Robolectric.buildActivity(CommentViewerActivityCN.class, opened).setup().get();
        ListView list = activity.findViewById(R.id.comment_list);
        waitFor(() -> list.getAdapter().getCount() == 3);

        // Row 1 is comment b, which starts with no likes. One tap on its good button should raise
        // the count to 1, both in the row's label and on the server.
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_good).performClick();
        waitFor(() -> "1".contentEquals(((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.btn_good)).getText()));
        assertEquals(1, server.find("comments", "_id", "b").get("likeCount").getAsInt());

        // Tapping reply on b's row turns the next submit into a reply. The stored comment gets b
        // as its parentId, and b's row then lists the reply as the nickname, a colon, then the
        // contents.
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_reply).performClick();
        ((EditText) activity.findViewById(R.id.comment_editor)).setText("Me too");
        activity.findViewById(R.id.comment_submit).performClick();
        waitFor(() -> server.find("comments", "contents", "Me too") != null);
        assertEquals("b", server.find("comments", "contents", "Me too").get("parentId").getAsString());
        waitFor(() -> ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.comment_replies))
                .getText().toString().equals("Reader: Me too"));
    }

    @Test
    public void anotherMembersCommentIsReportedAndOnesOwnDeleted() throws Exception {
        // Adds comment d by Reader before the activity loads. The rows become a as best, then d as
        // newest, then b, then a again: four rows, with b at row 2 and d at row 1.
        server.list("comments").add(JsonParser.parseString("{\"_id\": \"d\", \"titleNo\": \"7\", \"episodeNo\": \"2\", "
                + "\"userName\": \"Reader\", \"contents\": \"Mine\", \"type\": 1}"));
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
        CommentViewerActivityCN activity = Robolectric.buildActivity(CommentViewerActivityCN.class,
                CommentViewerActivityCN.createIntent(RuntimeEnvironment.getApplication(), 7, 2, TitleType.WEBTOON.name(), 1))
                .setup().get();
        ListView list = activity.findViewById(R.id.comment_list);
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("Waiting for the next", contents(list, 2));
        // Comment b belongs to another member, so its row hides the delete button.
        assertEquals(View.GONE, list.getAdapter().getView(2, null, list).findViewById(R.id.btn_delete).getVisibility());

        // Report first asks for confirmation in an AlertDialog. The positive button sends the
        // report, and the server then stores a complaints count of 1 on b.
        list.getAdapter().getView(2, null, list).findViewById(R.id.btn_comment_report).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.find("comments", "_id", "b").has("complaints"));
        assertEquals(1, server.find("comments", "_id", "b").get("complaints").getAsInt());

        assertEquals("Mine", contents(list, 1));
        // Comment d carries the signed-in name Reader, so its row hides report and offers delete
        // instead.
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.btn_comment_report).getVisibility());
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the delete removes d from the server and takes the list back to three rows,
        // which moves b up to row 1.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertNull(server.find("comments", "_id", "d"));
        assertEquals("Waiting for the next", contents(list, 1));
    }

    private static String contents(ListView list, int position) {
        // Builds a fresh row view through the adapter instead of reading the list's child views,
        // so it works whether or not the list has been laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.comment_contents)).getText().toString();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, for about five seconds in all, idling the main
        // looper so posted results run. The closing assertion fails the test if the condition
        // never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        org.junit.Assert.assertTrue(condition.getAsBoolean());
    }
}

/*
 * Signs in as "Reader" and opens the comment screen for title 7, episode 2, against a stub server
 * holding three comments, two of them on episode 2. setUp waits for three groups: the best comment
 * in the best section, the same comment again in the page, then the other comment. Tests work
 * through views that the expandable list adapter builds, group views and child views with a null
 * convertView. They check both the redrawn list and the comments the stub has stored. One shared
 * waitFor drains the main looper while requests finish in the background.
 */
package com.naver.linewebtoon.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.enums.TitleType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;
import stubserver.StubServer;

/**
 * The older comment screen of an episode, opened by its own intent: best comments first, then the
 * page; posting, liking, replying, reporting and deleting reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentViewerActivityTest {

    private StubServer server;
    /**
     * The screen under test, built in setUp and shared by the helpers below.
     */
    private CommentViewerActivity activity;
    /**
     * The comment list whose adapter every check reads.
     */
    private ExpandableListView list;

    @Before
    public void setUp() throws Exception {
        // "a" is marked best with 9 likes and "b" has 1 like, both on episode 2; "c" is on episode
        // 3 and must not be listed.
        JsonObject data = JsonParser.parseString("{\"member\": {\"nickname\": \"Reader\"}, \"comments\": ["
                + "{\"_id\": \"a\", \"titleNo\": \"7\", \"episodeNo\": \"2\", \"userName\": \"Ann\", \"contents\": \"Great episode\", \"likeCount\": 9, \"best\": true},"
                + "{\"_id\": \"b\", \"titleNo\": \"7\", \"episodeNo\": \"2\", \"userName\": \"Bo\", \"contents\": \"Waiting for the next\", \"likeCount\": 1},"
                + "{\"_id\": \"c\", \"titleNo\": \"7\", \"episodeNo\": \"3\", \"userName\": \"Cy\", \"contents\": \"Other episode\"}]}")
                .getAsJsonObject();
        server = StubServer.start(0, data);
        System.setProperty("webtoon.server", server.getUrl());
        // The nickname "Reader" is the userName later given to the comment the test adds by hand,
        // so that comment counts as the user's own.
        UserSession.getInstance().saveLogin("phone", "reader", "neo1", "u1", "Reader", true, false);
        activity = Robolectric.buildActivity(CommentViewerActivity.class, CommentViewerActivity.createIntent(
                RuntimeEnvironment.getApplication(), 7, 2, TitleType.WEBTOON.name(), 0)).setup().get();
        list = activity.findViewById(R.id.comment_list);
        // Each test starts from the loaded list of three groups, so group positions 0 to 2 are
        // known.
        waitFor(() -> adapter().getGroupCount() == 3);
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void listsTheBestCommentsFirstAndPostsOne() throws Exception {
        assertEquals("Great episode", contents(0));
        // Groups 0 and 1 show the same comment: once in the best section and once in the page.
        assertEquals("Great episode", contents(1));
        assertEquals("Waiting for the next", contents(2));
        // The title counts two comments even though three groups are shown, so the best comment's
        // repeat is not counted.
        assertEquals("评论 (2)", activity.getTitle().toString());

        View editContainer = activity.findViewById(R.id.comment_edit_container);
        type(editContainer.findViewById(R.id.comment_editor), "My first comment");
        editContainer.findViewById(R.id.comment_submit).performClick();
        // After posting, the list still has three groups with the new comment first, while the
        // title count rises to 3.
        waitFor(() -> adapter().getGroupCount() == 3 && "My first comment".equals(contents(0)));

        JsonObject posted = server.find("comments", "contents", "My first comment");
        assertEquals("7", posted.get("titleNo").getAsString());
        assertEquals("2", posted.get("episodeNo").getAsString());
        assertEquals("评论 (3)", activity.getTitle().toString());
    }

    @Test
    public void aCommentIsLikedAndRepliedTo() throws Exception {
        // Group 2 is comment "b", which starts with 1 like.
        group(2).findViewById(R.id.btn_good).performClick();
        // The like button's own text holds the count, so it must change from 1 to 2.
        waitFor(() -> "2".contentEquals(((TextView) group(2).findViewById(R.id.btn_good)).getText()));
        assertEquals(2, server.find("comments", "_id", "b").get("likeCount").getAsInt());

        group(2).findViewById(R.id.btn_reply).performClick();
        waitFor(() -> list.isGroupExpanded(2));
        // With isLastChild true, child 0 is the reply tail that holds the reply editor.
        View tail = adapter().getChildView(2, 0, true, null, list);
        type(tail.findViewById(R.id.reply_editor), "Me too");
        tail.findViewById(R.id.reply_submit).performClick();
        // Two children after replying: the posted reply at position 0, with the tail after it.
        waitFor(() -> adapter().getChildrenCount(2) == 2);
        // The stored reply must point at "b" through parentId.
        assertEquals("b", server.find("comments", "contents", "Me too").get("parentId").getAsString());
        assertEquals("Me too", ((TextView) adapter().getChildView(2, 0, false, null, list).findViewById(R.id.comment_contents)).getText().toString());
    }

    @Test
    public void aCommentIsReportedAndOnesOwnIsDeleted() throws Exception {
        group(2).findViewById(R.id.btn_comment_report).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen drops a tap while a request runs: the sort is changed after the report's answer.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // After the report, the stored comment "b" must carry one complaint.
        assertEquals(1, server.find("comments", "_id", "b").get("complaints").getAsInt());

        JsonObject mine = JsonParser.parseString("{\"_id\": \"m\", \"titleNo\": \"7\", \"episodeNo\": \"2\", \"userName\": \"Reader\", \"contents\": \"Mine\"}").getAsJsonObject();
        // Added straight into the stub's data, so the app sees it only after it reloads the list.
        server.data().getAsJsonArray("comments").add(mine);
        ((android.widget.RadioButton) activity.findViewById(R.id.comment_edit_container).findViewById(R.id.order_by_new)).setChecked(true);
        // Sorting by newest must bring the added comment to the top while the list keeps three
        // groups.
        waitFor(() -> adapter().getGroupCount() == 3 && "Mine".equals(contents(0)));
        // The report button is hidden on the user's own comment.
        assertEquals(View.GONE, group(0).findViewById(R.id.btn_comment_report).getVisibility());
        group(0).findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting drops the list from three groups to two, and the stub must no longer hold "m".
        waitFor(() -> adapter().getGroupCount() == 2);
        assertNull(server.find("comments", "_id", "m"));
    }

    /** Types into the editor, which has the focus then. */
    private void type(EditText editor, String text) {
        // The focus is set through the shadow, so the editor counts as focused even though no
        // layout or touch has happened.
        shadowOf(activity).setCurrentFocus(editor);
        editor.setText(text);
    }

    private ExpandableListAdapter adapter() {
        return list.getExpandableListAdapter();
    }

    private View group(int position) {
        // Builds a fresh group view for the position with a null convertView, so each call
        // reflects the adapter's current data.
        return adapter().getGroupView(position, false, null, list);
    }

    private String contents(int position) {
        return ((TextView) group(position).findViewById(R.id.comment_contents)).getText().toString();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep followed by draining the main looper, about 5 s in
        // all. On timeout it returns quietly, so the assertions that follow are what fail.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

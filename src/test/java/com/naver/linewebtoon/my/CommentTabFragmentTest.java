/*
 * Hosts CommentTabFragment in a bare activity, logged in as "Reader", against a stub server
 * holding three comments on one episode, two of them by Reader. It waits for the episode titles to
 * load and checks that only Reader's two comments are listed. The newest row is expected first,
 * with the title and episode title from commentTitles. Deleting that row through its button and
 * the confirm dialog must leave one row locally and one fewer comment on the server. Rows are
 * built straight from the adapter's getGroupView, so no layout pass is needed.
 */
package com.naver.linewebtoon.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import stubserver.StubServer;

/** The older "my comments" tab (nothing in the program hosts it) lists the member's own comments; deleting one removes it. */
@RunWith(RobolectricTestRunner.class)
public class CommentTabFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Bo's comment sits between Reader's two, so a list that did not filter by author would
        // show three.
        JsonObject data = JsonParser.parseString("{\"member\": {\"nickname\": \"Reader\"}, \"comments\": ["
                + "{\"_id\": \"a\", \"commentNo\": 1, \"titleNo\": \"7\", \"episodeNo\": \"2\", \"objectId\": \"w_7_2\", \"userName\": \"Reader\", \"contents\": \"First\"},"
                + "{\"_id\": \"b\", \"commentNo\": 2, \"titleNo\": \"7\", \"episodeNo\": \"2\", \"objectId\": \"w_7_2\", \"userName\": \"Bo\", \"contents\": \"Not mine\"},"
                + "{\"_id\": \"c\", \"commentNo\": 3, \"titleNo\": \"7\", \"episodeNo\": \"2\", \"objectId\": \"w_7_2\", \"userName\": \"Reader\", \"contents\": \"Second\"}],"
                + "\"commentTitles\": {\"w_7_2\": {\"title\": \"Sea Letters\", \"episodeTitle\": \"Ep. 2\", \"webtoonType\": \"WEBTOON\"}}}").getAsJsonObject();
        server = StubServer.start(0, data);
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void listsOwnCommentsAndDeletesOne() throws Exception {
        // The saved nickname matches userName on comments a and c.
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommentTabFragment tab = new CommentTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ExpandableListView list = (ExpandableListView) tab.getListView();
        // webtoonInfoMap is filled once the titles for each objectId arrive, so it is the signal
        // that rows can be built with their titles.
        for (int i = 0; i < 100 && tab.webtoonInfoMap.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        android.view.View row = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        // Row 0 is comment c, numbered 3, although it comes last in the server's list.
        assertEquals("Second", ((TextView) row.findViewById(R.id.comment_message)).getText().toString());
        // The comment title joins the title and the episode title from commentTitles with a space.
        assertEquals("Sea Letters Ep. 2", ((TextView) row.findViewById(R.id.comment_title)).getText().toString());

        row.findViewById(R.id.btn_my_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the local comments list drops to one.
        for (int i = 0; i < 100 && tab.comments.size() > 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("First", ((TextView) list.getExpandableListAdapter().getGroupView(0, false, null, list)
                .findViewById(R.id.comment_message)).getText().toString());
        // The server went from three comments to two, so exactly one was deleted there.
        assertEquals(2, server.list("comments").size());
    }
}

/*
 * Hosts CommentTabFragmentCN in a bare activity against a StubServer seeded with three comments on
 * one episode: one by the reader, one by the reader marked deleted, and one by another user. The
 * login is saved through UserSession before the fragment is added, so its first load runs signed
 * in. The test then polls the main looper until the fragment's webtoonInfos fill and its list is
 * shown.
 */
package com.naver.linewebtoon.cn.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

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

import app.session.UserSession;
import stubserver.StubServer;

/** The "my comments" tab (no screen of the program hosts it) lists the signed-in member's comments with their episodes, less those deleted. */
@RunWith(RobolectricTestRunner.class)
public class CommentTabFragmentCNTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Comments a and c are by Reader and b is by Bo. Because c carries deleted, a is the only
        // comment that should be listed. commentTitles is keyed by w_7_2, the objectId all three
        // comments share.
        JsonObject data = JsonParser.parseString("{\"member\": {\"nickname\": \"Reader\"}, \"task\": {\"signInTarget\": {\"titleNo\": 7}}, \"comments\": ["
                + "{\"_id\": \"a\", \"titleNo\": \"7\", \"episodeNo\": \"2\", \"objectId\": \"w_7_2\", \"userName\": \"Reader\", \"contents\": \"Mine\", \"type\": 1},"
                + "{\"_id\": \"c\", \"titleNo\": \"7\", \"episodeNo\": \"2\", \"objectId\": \"w_7_2\", \"userName\": \"Reader\", \"contents\": \"Gone\", \"type\": 1, \"deleted\": true},"
                + "{\"_id\": \"b\", \"titleNo\": \"7\", \"episodeNo\": \"2\", \"objectId\": \"w_7_2\", \"userName\": \"Bo\", \"contents\": \"Not mine\", \"type\": 1}],"
                + "\"commentTitles\": {\"w_7_2\": {\"title\": \"Sea Letters\", \"episodeTitle\": \"Ep. 2\"}}}").getAsJsonObject();
        server = StubServer.start(0, data);
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void listsOwnComments() throws Exception {
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommentTabFragmentCN tab = new CommentTabFragmentCN();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ExpandableListView list = (ExpandableListView) tab.getListView();
        // Polls up to 100 times, 50 ms apart, stopping early once data has arrived and the list is
        // visible. The assertions below run even if the loop times out.
        for (int i = 0; i < 100 && (tab.webtoonInfos.isEmpty() || !list.isShown()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        android.view.View row = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        assertEquals("Mine", ((TextView) row.findViewById(R.id.comment_message)).getText().toString());
        // The row title joins the episode's title and its episodeTitle with one space: "Sea
        // Letters" and "Ep. 2" become "Sea Letters Ep. 2".
        assertEquals("Sea Letters Ep. 2", ((TextView) row.findViewById(R.id.comment_title)).getText().toString());
    }
}

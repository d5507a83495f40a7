/*
 * Starts BorrowChapterActivity for title 7 against a stub server holding four episodes and checks
 * which of them it lists. Title 7 has one free, one bought and one borrowed episode, and title 8
 * has one bought episode. Only the bought and borrowed episodes of title 7 should show, in that
 * order, each with its state label. The screen title must come from the FavoriteTitle in the
 * intent. The RecyclerView fills in asynchronously, so the test pumps the main looper until rows
 * appear.
 */
package com.naver.linewebtoon.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A title of the purchase record opens the list of its bought and borrowed chapters only. */
@RunWith(RobolectricTestRunner.class)
public class BorrowChapterActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The mix is chosen so that both filters are tested: the free episode checks purchase
        // state and the other title's episode checks titleNo.
        JsonObject data = JsonParser.parseString("{\"episodes\": ["
                + "{\"titleNo\": 7, \"episodeNo\": 1, \"episodeTitle\": \"Free one\"},"
                + "{\"titleNo\": 7, \"episodeNo\": 2, \"episodeTitle\": \"Bought one\", \"purchased\": true},"
                + "{\"titleNo\": 7, \"episodeNo\": 3, \"episodeTitle\": \"Borrowed one\", \"borrowed\": true},"
                + "{\"titleNo\": 8, \"episodeNo\": 1, \"episodeTitle\": \"Other title\", \"purchased\": true}]}")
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
    public void listsTheBoughtAndBorrowedChaptersOfTheTitle() throws Exception {
        // The whole FavoriteTitle goes into the "title" extra; its name is expected as the
        // activity title.
        FavoriteTitle title = new FavoriteTitle();
        title.setTitleNo(7);
        title.setTitleName("Sea Letters");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BorrowChapterActivity.class);
        intent.putExtra("title", title);
        BorrowChapterActivity activity = Robolectric.buildActivity(BorrowChapterActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits up to 100 × 50 ms, about 5 s, for the first row; the exact count is checked
        // afterwards.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Sea Letters", activity.getTitle().toString());
        // Two rows: the free episode and title 8's episode are left out.
        assertEquals(2, list.getChildCount());
        assertEquals("Bought one", text(list, 0, R.id.borrow_chapter_title));
        assertEquals(activity.getString(R.string.my_chapter_purchased), text(list, 0, R.id.borrow_chapter_state));
        assertEquals("Borrowed one", text(list, 1, R.id.borrow_chapter_title));
        assertEquals(activity.getString(R.string.my_chapter_borrowed), text(list, 1, R.id.borrow_chapter_state));
    }

    private static String text(RecyclerView list, int row, int id) {
        // Reads the laid-out child at that row, so it only works for rows already on screen.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}

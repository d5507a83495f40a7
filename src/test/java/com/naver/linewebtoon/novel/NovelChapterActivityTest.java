/*
 * Starts NovelChapterActivity with novel 7 in its intent, against a StubServer holding that novel
 * and two episodes, and polls until the chapter list has both. It then checks the list's position
 * under the title bar and the first title, before and after a click on the sort button. firstTitle
 * lays the list out each time, so it reads the top row of the current order.
 */
package com.naver.linewebtoon.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A novel's chapter list from its intent: the chapters in order below the title bar, reversed by the sort button. */
@RunWith(RobolectricTestRunner.class)
public class NovelChapterActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Novel 7 with episode 1, One, and episode 2, Two; One is expected first, and Two after
        // sorting.
        server = StubServer.start(0, JsonParser.parseString("{\"novels\": [{\"novelInfo\": {\"novelId\": 7, "
                + "\"novelName\": \"Seven Seas\"}, \"episodeList\": {\"episode\": ["
                + "{\"novelId\": 7, \"novelEpisodeNo\": 1, \"novelEpisodeTitle\": \"One\"},"
                + "{\"novelId\": 7, \"novelEpisodeNo\": 2, \"novelEpisodeTitle\": \"Two\"}]}}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void chaptersShowAndReverse() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelChapterActivity.class)
                .putExtra(NovelChapterActivity.EXTRA_NOVEL_ID, 7);
        // setup() takes the activity through resume, so the title bar has been laid out and its
        // bottom can be compared below.
        NovelChapterActivity activity = Robolectric.buildActivity(NovelChapterActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.novelChapterRecyclerView);
        // Drains the main looper, then sleeps 20 ms, up to 250 rounds, about 5 seconds, until an
        // adapter with at least 2 items is set.
        for (int i = 0; i < 250 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // the chapters lie below the title bar, not under it
        View title = activity.findViewById(R.id.novelChapterTextTitle);
        // Requiring a bottom above 0 keeps the second comparison from passing on a title bar that
        // was never laid out.
        assertTrue(title.getBottom() > 0 && list.getTop() >= title.getBottom());
        assertEquals("One", firstTitle(list));

        activity.findViewById(R.id.novelChapterImageSort).performClick();
        // One drain runs the sort; firstTitle then lays the list out again, so child 0 is the new
        // first chapter.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Two", firstTitle(list));
    }

    private static String firstTitle(RecyclerView list) {
        // measure(0, 0) passes UNSPECIFIED specs of size 0; layout then gives the list 1000 by
        // 2000 pixels so rows are attached and child 0 is the top one.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(0).findViewById(R.id.novel_episode_title)).getText().toString();
    }
}

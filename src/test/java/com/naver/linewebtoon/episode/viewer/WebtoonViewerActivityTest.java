/*
 * Drives the vertical viewer against a stub server holding title 7 and episodes 1 to 3, where only
 * episode 2 has images and a next-episode link. Each test sets webtoon.server before building an
 * activity through createIntent. Loading and database writes finish off the main thread, so the
 * tests poll: each loop sleeps in real time, idles the main looper and checks again, up to a fixed
 * count. The first test checks the title, list rows, image scaling, the recent-episode row and
 * moving on to episode 3. The second leaves the stored rows for the title page and checks how that
 * page marks the episode.
 */
package com.naver.linewebtoon.episode.viewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.episode.viewer.vertical.ToonImageViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import java.util.List;

import stubserver.StubServer;

/**
 * An episode opened by the viewer's intent is loaded from the server, its images are shown top
 * to bottom and it is saved as the title's recently read episode; the title page then marks it
 * read and continues from it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebtoonViewerActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Episode 2 lists its images by sortOrder 1 then 2, with heights 900 and 1200, and names 3
        // as its next episode, which loadNextEpisode follows below.
        JsonObject data = JsonParser.parseString("{\"titles\": [{\"titleNo\": 7, \"title\": \"Seven\", \"synopsis\": \"A week.\"}], \"episodes\": ["
                + "{\"titleNo\": 7, \"episodeNo\": 1, \"episodeTitle\": \"First\", \"imageInfo\": []},"
                + "{\"titleNo\": 7, \"episodeNo\": 3, \"episodeTitle\": \"Third\", \"imageInfo\": []},"
                + "{\"titleNo\": 7, \"episodeNo\": 2, \"episodeTitle\": \"Second\", \"nextEpisodeNo\": 3, \"imageInfo\": ["
                + "{\"url\": \"images/7/2/1.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 1},"
                + "{\"url\": \"images/7/2/2.png\", \"width\": 690, \"height\": 1200, \"sortOrder\": 2}]}]}")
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
    public void opensEpisodeWithItsImages() throws Exception {
        Intent intent = WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(),
                7, 2, false, ForwardType.RECENT_VIEW, false, null, null);
        WebtoonViewerActivity activity = Robolectric.buildActivity(WebtoonViewerActivity.class, intent).setup().get();
        waitForEpisode(activity);

        assertEquals("Second", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.toon_image_list);
        // Measuring and laying out by hand at 720 wide and 4000 tall gives the rows real sizes and
        // binds enough of them that position 1 has a view holder to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // The two images, then the footer rows: title info, share, favorite and next episode.
        assertEquals(2 + 4, list.getAdapter().getItemCount());
        ToonImageViewHolder second = (ToonImageViewHolder) list.findViewHolderForAdapterPosition(1);
        // The second image is scaled to the 720 px list width keeping its ratio: 720 * 1200 / 690
        // in integer math is 864000 / 690 = 1252 px.
        assertEquals(720 * 1200 / 690, second.imageView.getHeight());

        List<RecentEpisode> recent = null;
        // The recent-episode row is written asynchronously; up to 100 tries of 50 ms, about 5 s,
        // querying by titleNo 7 each time.
        for (int i = 0; i < 100 && (recent == null || recent.isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            recent = OpenHelperManager.getHelper(activity, OrmLiteOpenHelper.class)
                    .getRecentEpisodeDao().queryForEq("titleNo", 7);
        }
        // Only the first row is checked: it must name episode 2, the one just opened.
        assertEquals(2, recent.get(0).getEpisodeNo());

        // Follows nextEpisodeNo 3 from episode 2's data, then waits again for viewer data.
        activity.loadNextEpisode();
        waitForEpisode(activity);
        assertEquals("Third", activity.getTitle().toString());
        assertEquals(3, activity.getEpisodeNo());
    }

    @Test
    public void theTitlePageMarksTheEpisodeReadInTheViewer() throws Exception {
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), OrmLiteOpenHelper.class);
        // Empties both tables, so the counts below can only become non-zero through this viewer
        // run and the title page sees only its rows.
        helper.getEpisodeDao().deleteBuilder().delete();
        helper.getRecentEpisodeDao().deleteBuilder().delete();
        WebtoonViewerActivity viewer = Robolectric.buildActivity(WebtoonViewerActivity.class,
                WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(), 7, 2, false,
                        ForwardType.RECENT_VIEW, false, null, null)).setup().get();
        waitForEpisode(viewer);
        // Waits up to about 5 s until both the episode table and the recent table hold at least
        // one row.
        for (int i = 0; i < 100 && (helper.getEpisodeDao().countOf() == 0 || helper.getRecentEpisodeDao().countOf() == 0); i++) {
            Thread.sleep(50);
        }
        // Balances the getHelper call above, since OpenHelperManager counts its users.
        OpenHelperManager.releaseHelper();

        EpisodeDetailActivity page = Robolectric.buildActivity(EpisodeDetailActivity.class,
                EpisodeDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 7)).setup().get();
        TextView continueTitle = page.findViewById(R.id.first_episode_title_name);
        // the continue row and the page's episode row come in separate answers; the page is laid out tall enough for its rows
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        // Up to 200 rounds of 20 ms. Each round idles the looper and lays the outer list out again
        // at 720x4000, so the nested episode list can be bound and found once its data arrives.
        for (int i = 0; i < 200 && (!"Second".contentEquals(continueTitle.getText()) || page.findViewById(R.id.episodeListRecyclerView) == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 720, 4000);
        }
        assertEquals("Second", continueTitle.getText().toString());
        RecyclerView episodes = page.findViewById(R.id.episodeListRecyclerView);
        episodes.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        episodes.layout(0, 0, 720, 600);
        // Alpha is compared with zero tolerance: the row at position 0 must be fully opaque, and
        // the row at position 1 exactly 0.6 with its last-read marker visible.
        assertEquals(1f, episodes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.episodeThumbnail).getAlpha(), 0f);
        View second = episodes.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(0.6f, second.findViewById(R.id.episodeThumbnail).getAlpha(), 0f);
        assertEquals(View.VISIBLE, second.findViewById(R.id.lastReadView).getVisibility());
    }

    /**
     * Returns as soon as viewer data is set or after 100 rounds of 50 ms; it does not fail on
     * timeout, so the caller's next assertion reports it.
     */
    private static void waitForEpisode(WebtoonViewerActivity activity) throws InterruptedException {
        for (int i = 0; i < 100 && activity.getViewerData() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

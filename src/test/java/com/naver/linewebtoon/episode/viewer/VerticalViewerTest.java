package com.naver.linewebtoon.episode.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.episode.viewer.vertical.ToonImageViewHolder;
import com.naver.linewebtoon.episode.viewer.vertical.VerticalViewerFragment;
import com.naver.linewebtoon.episode.viewer.vertical.footer.NextEpisodeViewHolder;
import com.naver.linewebtoon.episode.viewer.vertical.footer.TitleInfoViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * A scrolled episode opens in the vertical viewer: its images, then the footer with the title
 * info and the next-episode button, and the comment count in the bottom menu; the footer's
 * button opens the next episode.
 */
@RunWith(RobolectricTestRunner.class)
public class VerticalViewerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        JsonObject data = JsonParser.parseString("{\"episodes\": ["
                + "{\"titleNo\": 5, \"episodeNo\": 1, \"episodeTitle\": \"One\", \"titleName\": \"Sky\","
                + " \"writingAuthorName\": \"Ann\", \"nextEpisodeNo\": 2, \"imageInfo\": ["
                + "{\"url\": \"images/5/1/1.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 1},"
                + "{\"url\": \"images/5/1/2.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 2}]},"
                + "{\"titleNo\": 5, \"episodeNo\": 2, \"episodeTitle\": \"Two\", \"imageInfo\": []}],"
                + "\"comments\": [{\"_id\": \"c1\", \"titleNo\": 5, \"episodeNo\": 1, \"contents\": \"hi\"},"
                + "{\"_id\": \"c2\", \"titleNo\": 5, \"episodeNo\": 1, \"contents\": \"yo\"}]}")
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
    public void showsImagesFooterAndCommentCount() throws Exception {
        Intent intent = WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(),
                5, 1, false, ForwardType.RECENT_VIEW, false, null, null);
        WebtoonViewerActivity activity = Robolectric.buildActivity(WebtoonViewerActivity.class, intent).setup().get();
        waitFor(activity, 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.viewer_container)
                instanceof VerticalViewerFragment);

        RecyclerView list = activity.findViewById(R.id.toon_image_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        int last = list.getAdapter().getItemCount() - 1;
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof ToonImageViewHolder);
        TitleInfoViewHolder titleInfo = (TitleInfoViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("Sky", ((TextView) titleInfo.itemView.findViewById(R.id.viewer_title_name)).getText().toString());
        NextEpisodeViewHolder next = (NextEpisodeViewHolder) list.findViewHolderForAdapterPosition(last);

        TextView commentCount = activity.findViewById(R.id.viewer_comment_count);
        for (int i = 0; i < 100 && !"2".contentEquals(commentCount.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2", commentCount.getText().toString());

        next.nextEpisodeButton.performClick();
        waitFor(activity, 2);
        assertEquals("Two", activity.getTitle().toString());
    }

    private static void waitFor(WebtoonViewerActivity activity, int episodeNo) throws InterruptedException {
        for (int i = 0; i < 100 && (activity.getViewerData() == null
                || activity.getViewerData().getEpisodeNo() != episodeNo); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

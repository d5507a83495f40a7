/*
 * A Robolectric test of the viewer assistant page against a stub server seeded with one title and
 * its first episode, which has two images and a next episode number of 2. It waits for the image
 * list's adapter, then forces a layout so view holders exist. It checks the head row's texts and
 * that the foot's next button starts the viewer for episode 2 and finishes the page.
 */
package com.naver.linewebtoon.viewlayer;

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
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The viewer assistant shows the episode in its layer: the title's preview head, the images, and
 * a foot whose "next" opens the next episode in the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerAssistantActivityTest {

    /**
     * Started on a free port for each test and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The episode's titleName, episodeTitle and synopsis are the texts the head row is checked
        // against below.
        JsonObject data = JsonParser.parseString("{\"titles\": [{\"titleNo\": 7, \"title\": \"Sea Letters\"}],"
                + "\"episodes\": [{\"titleNo\": 7, \"episodeNo\": 1, \"titleName\": \"Sea Letters\","
                + "\"episodeTitle\": \"First\", \"synopsis\": \"Letters wash ashore.\", \"nextEpisodeNo\": 2, \"imageInfo\": ["
                + "{\"url\": \"images/7/1/1.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 1},"
                + "{\"url\": \"images/7/1/2.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 2}]}]}")
                .getAsJsonObject();
        server = StubServer.start(0, data);
        // The app takes its server base from this property; tearDown clears it.
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void showsEpisodeBetweenHeadAndFoot() throws Exception {
        // Title number 7 matches the seeded title and episode.
        Intent intent = ViewerAssistantActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                7, ForwardType.DISCOVER_RANK, 1, null, null);
        ViewerAssistantActivity activity = Robolectric.buildActivity(ViewerAssistantActivity.class, intent).setup().get();
        RecyclerView list = null;
        // Polls up to 200 times with 50 ms real sleeps, about 10 s in all, until the list exists
        // and has an adapter; if it never does, list.measure below throws.
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(R.id.layer_image_list);
        }
        // Robolectric does not lay the list out here, so this explicit 720 by 4000 pass creates
        // the view holders that findViewHolderForAdapterPosition needs; the large height lets rows
        // after the images be laid out too.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);

        // Four rows: the head, the two seeded images and the foot, which puts the foot at position
        // 3.
        assertEquals(4, list.getAdapter().getItemCount());
        View head = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sea Letters", text(head, R.id.head_title));
        assertEquals("First", text(head, R.id.head_episode_title));
        assertEquals("Letters wash ashore.", text(head, R.id.head_desc));

        View foot = list.findViewHolderForAdapterPosition(3).itemView;
        foot.findViewById(R.id.view_layer_foot_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebtoonViewerActivity.class.getName(), next.getComponent().getClassName());
        // The episode number comes from the seeded episode's nextEpisodeNo.
        assertEquals(2, next.getIntExtra("episodeNo", 0));
        // The page finishes itself after handing off to the viewer.
        assertTrue(activity.isFinishing());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

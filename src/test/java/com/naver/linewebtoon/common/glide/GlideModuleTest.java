/*
 * Serves one episode with a single 40 by 30 cut from a stub server, opens the viewer activity on
 * it, and polls until the first page of the viewer pager shows a drawable in its cut image view.
 * setUp routes the cut's path to an in-memory PNG and counts every request for it. The test can
 * then check that the image was fetched exactly once and that the page's reload button is not
 * visible. The server URL reaches the app through the webtoon.server system property; tearDown
 * clears the property and stops the server.
 */
package com.naver.linewebtoon.common.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** The app's Glide module loads a viewer cut (an ImageInfo) from the image server. */
@RunWith(RobolectricTestRunner.class)
public class GlideModuleTest {

    private StubServer server;
    /**
     * Counts requests for the cut image; the test expects exactly 1, so a retry or a second load
     * fails it.
     */
    private final AtomicInteger served = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        // The episode data names one cut for the CUT viewer. Its url is the path routed below, and
        // its 40 by 30 size matches the PNG written next.
        server = StubServer.start(0, JsonParser.parseString("{\"episodes\": ["
                + "{\"titleNo\": 19, \"episodeNo\": 1, \"episodeTitle\": \"Cuts\", \"viewer\": \"CUT\", \"imageInfo\": ["
                + "{\"url\": \"images/19/1/1.png\", \"width\": 40, \"height\": 30, \"sortOrder\": 1, \"cutId\": 11}]}]}")
                .getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A freshly made TYPE_INT_RGB image is all black. It is encoded once, and the same bytes
        // are sent on every request.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        server.route("images/19/1/1.png", request -> {
            served.incrementAndGet();
            return new StubServer.Reply(200, "image/png", png.toByteArray());
        });
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void cutImageLoadsFromTheServer() throws Exception {
        Intent intent = WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(),
                19, 1, false, ForwardType.RECENT_VIEW, false, null, null);
        WebtoonViewerActivity activity = Robolectric.buildActivity(WebtoonViewerActivity.class, intent).setup().get();
        ImageView cut = null;
        View reload = null;
        // Each of up to 300 passes runs 20 ms of main-looper time and sleeps 10 ms of real time so
        // background loading can move on. The loop stops as soon as the cut has a drawable, or
        // after about 3 s of real sleep.
        for (int i = 0; i < 300 && (cut == null || cut.getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
            // The viewer fragment, its view and the pager appear only after the episode loads, so
            // each is null-checked and looked up again on every pass.
            Fragment viewer = activity.getSupportFragmentManager().findFragmentById(R.id.viewer_container);
            ViewPager pager = viewer == null || viewer.getView() == null ? null : viewer.getView().findViewById(R.id.toon_image_list);
            if (pager != null && pager.getChildCount() > 0) {
                cut = pager.getChildAt(0).findViewById(R.id.cut_image);
                reload = pager.getChildAt(0).findViewById(R.id.reload_button);
            }
        }
        assertTrue(cut != null && cut.getDrawable() != null);
        assertEquals(1, served.get());
        // reload is found together with cut, so it is non-null once the assertion above has
        // passed.
        assertTrue(reload.getVisibility() != View.VISIBLE);
    }
}

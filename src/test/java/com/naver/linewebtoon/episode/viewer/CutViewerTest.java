/*
 * Opens the webtoon viewer on episode 1 of title 9, which the stub marks as a cut episode with two
 * cuts and a paid episode 2 after it. open builds the activity through its own intent factory,
 * keeps the controller so tearDown can wind it down, and polls until viewer data arrives. The
 * tests then reach into the cut viewer fragment's ViewPager. One checks the first page and the cut
 * indicator; the other pages past the last cut and watches the fragment manager for the buy
 * dialog.
 */
package com.naver.linewebtoon.episode.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.cn.episode.dialog.BuyDialogFragment;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.episode.viewer.horizontal.CutViewerFragment;
import com.naver.linewebtoon.episode.viewer.horizontal.ImageCutFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * An episode the server marks as read cut by cut opens in the horizontal cut viewer, at its first
 * cut; a paid next episode loaded ahead at the end cut opens its buy dialog only on paging on to it.
 */
@RunWith(RobolectricTestRunner.class)
public class CutViewerTest {

    private StubServer server;
    /** Destroyed after each test: its cut pages' image loads (tied to it) could else answer in the next test. */
    private ActivityController<WebtoonViewerActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Episode 1 has two cuts and names 2 as its next episode. Episode 2 is for sale at price
        // 3, with an account and one price option in its trade info.
        JsonObject data = JsonParser.parseString("{\"episodes\": ["
                + "{\"titleNo\": 9, \"episodeNo\": 1, \"episodeTitle\": \"Cuts\", \"viewer\": \"CUT\", \"nextEpisodeNo\": 2, \"imageInfo\": ["
                + "{\"url\": \"images/9/1/1.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 1, \"cutId\": 11},"
                + "{\"url\": \"images/9/1/2.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 2, \"cutId\": 12}]},"
                + "{\"titleNo\": 9, \"episodeNo\": 2, \"episodeTitle\": \"Paid\", \"viewer\": \"CUT\", \"isSale\": \"Y\", \"price\": 3,"
                + " \"imageInfo\": [{\"url\": \"images/9/2/1.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 1}],"
                + " \"tradeInfo\": {\"memberAccountVO\": {\"account\": 1}, \"comboListNew\": [{\"price\": 3}]}}]}")
                .getAsJsonObject();
        server = StubServer.start(0, data);
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        // JUnit makes a fresh instance per test, so this is null when a test failed before open
        // assigned it.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("webtoon.server");
        server.stop();
    }

    private WebtoonViewerActivity open() throws InterruptedException {
        Intent intent = WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(),
                9, 1, false, ForwardType.RECENT_VIEW, false, null, null);
        // setup drives the activity through create, start and resume. The controller is kept for
        // tearDown.
        controller = Robolectric.buildActivity(WebtoonViewerActivity.class, intent).setup();
        WebtoonViewerActivity activity = controller.get();
        waitFor(() -> activity.getViewerData() != null);
        return activity;
    }

    /**
     * Defaults to 100 tries, about 5 seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(100, condition);
    }

    /**
     * Sleeps 50 ms and idles the main looper on each try. It never fails by itself, and the final
     * idle flushes work posted during the last round.
     */
    private static void waitFor(int tries, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < tries && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensCutEpisodeAtItsFirstCut() throws Exception {
        WebtoonViewerActivity activity = open();

        CutViewerFragment viewer = (CutViewerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.viewer_container);
        ViewPager pager = viewer.getView().findViewById(R.id.toon_image_list);
        assertEquals(0, pager.getCurrentItem());
        // instantiateItem returns the page fragment for position 0, so its arguments can be read
        // without scrolling.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertTrue(page instanceof ImageCutFragment);
        assertEquals(1, page.getArguments().getInt("episodeNo"));
        // Episode 1 at cut index 0: the viewer opens on the first cut.
        assertEquals(0, page.getArguments().getInt("index"));
        // The indicator reads current cut over cut count, here the first of episode 1's two
        // images.
        assertEquals("1/2", ((Button) viewer.getView().findViewById(R.id.bt_cut_indicator)).getText().toString());
    }

    @Test
    public void paidNextEpisodeLoadedAtTheEndCutOpensItsBuyDialogOnlyWhenPagedOnTo() throws Exception {
        WebtoonViewerActivity activity = open();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment viewer = fragments.findFragmentById(R.id.viewer_container);
        ViewPager pager = viewer.getView().findViewById(R.id.toon_image_list);

        // Indexes 0 and 1 are episode 1's two cuts, so index 2 is the first page past them.
        pager.setCurrentItem(2);
        // Only 40 tries, about 2 seconds. The wait ends early if the buy dialog appears or the
        // viewer fragment goes away, so a passing run sits out the whole span to show that neither
        // happens.
        waitFor(40, () -> fragments.findFragmentByTag("buyDialog") != null || fragments.findFragmentById(R.id.viewer_container) == null);
        assertSame(viewer, fragments.findFragmentById(R.id.viewer_container));
        assertNull(fragments.findFragmentByTag("buyDialog"));

        // Paging on to index 3 is what must bring the buy dialog up, with the same cut viewer
        // fragment still in place.
        pager.setCurrentItem(3);
        waitFor(() -> fragments.findFragmentByTag("buyDialog") != null);
        assertTrue(fragments.findFragmentByTag("buyDialog") instanceof BuyDialogFragment);
        assertSame(viewer, fragments.findFragmentById(R.id.viewer_container));
    }
}

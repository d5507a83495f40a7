/*
 * Opens the webtoon viewer under Robolectric against a StubServer that lists two motion episodes
 * of title 12. Episode 3 is plain, and episode 4 has share-preview record 31. Every test goes
 * through open, which builds the viewer and polls until its viewer data has loaded. One test
 * replaces the effect engine's setJsonContent with a shadow that records its arguments, so the
 * downloaded motion document can be compared without the native library. The share-preview test
 * writes to the app's database through the same helper the viewer uses, so the lock depends on
 * what is stored there.
 */
package com.naver.linewebtoon.cn.episode.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.cn.episode.viewer.vertical.EffectCalroDorFragmentCN;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.episode.list.model.PromotionSharePreviewInfo;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.vertical.EffectViewerFooterFragment;
import com.renravik.webtoon.lib.BaseEffectToonFragment;
import com.renravik.webtoon.lib.EffectViewNativeLib;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

import stubserver.StubServer;

/**
 * An episode the server marks as a motion (effect) toon opens in the effect viewer, with its footer;
 * a share-preview episode stays behind its share overlay.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectViewerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Episode 4 adds promotionSharePreviewInfo number 31, the id that the share test deletes
        // and later stores in the database.
        JsonObject data = JsonParser.parseString("{\"episodes\": ["
                + "{\"titleNo\": 12, \"episodeNo\": 3, \"episodeTitle\": \"Motion\", \"viewer\": \"MOTION\","
                + " \"motionToon\": {\"seq\": 5, \"documentUrl\": \"motion/12/3/doc.json\"}},"
                + "{\"titleNo\": 12, \"episodeNo\": 4, \"episodeTitle\": \"Preview\", \"viewer\": \"MOTION\","
                + " \"motionToon\": {\"seq\": 6, \"documentUrl\": \"motion/12/4/doc.json\"},"
                + " \"promotionSharePreviewInfo\": {\"sharePreviewNo\": 31, \"titleNo\": 12, \"episodeNo\": 4}}]}")
                .getAsJsonObject();
        server = StubServer.start(0, data);
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        // the motion viewers opened here are never destroyed, which would clear it
        BaseEffectToonFragment.sContext = null;
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void opensMotionEpisodeInEffectViewer() throws Exception {
        // Episode 3 has no share-preview info, so the effect fragment is shown directly.
        WebtoonViewerActivity activity = open(3);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.viewer_container);
        assertTrue(shown instanceof EffectCalroDorFragmentCN);
        assertEquals(3, activity.getViewerData().getEpisodeNo());
        // The footer lives in the effect fragment's child fragment manager, not in the activity's.
        Fragment footer = shown.getChildFragmentManager().findFragmentById(R.id.effect_viewer_footer);
        assertTrue(footer instanceof EffectViewerFooterFragment);
        assertNotNull(footer.getView().findViewById(R.id.btn_move_top));
    }

    /** A tap on the page hides the viewer's action bar, a second shows it again. */
    @Test
    public void aTapHidesThenShowsTheBars() throws Exception {
        WebtoonViewerActivity activity = open(3);
        assertEquals("Motion", activity.getSupportActionBar().getTitle().toString());
        View page = activity.findViewById(R.id.effect_viewer_scroll);
        // Two taps in a row: the bar must be hidden after the first and shown after the second.
        // Each tap is a down and an up at the same point and time, and one second of main-looper
        // time runs whatever the tap posted before the check.
        for (boolean shownAfter : new boolean[]{false, true}) {
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(shownAfter, activity.getSupportActionBar().isShowing());
        }
    }

    /** The motion document the viewer downloads is handed to the effect engine as its content. */
    @Test
    @Config(shadows = EngineContent.class)
    public void theDownloadedDocumentGoesToTheEngine() throws Exception {
        // Adds image and sound entries to episode 3's motion data and makes its document URL an
        // absolute address on the test server, all before the viewer is opened.
        JsonObject motion = server.list("episodes").get(0).getAsJsonObject().getAsJsonObject("motionToon");
        motion.add("image", JsonParser.parseString("{\"bg\": \"bg.png\"}"));
        motion.add("sound", JsonParser.parseString("{\"bgm\": \"bgm.mp3\"}"));
        motion.addProperty("documentUrl", server.getUrl() + "motion/12/3/doc.json");
        // The document route answers with a fixed body, which the engine must receive unchanged.
        server.route("motion/12/3/doc.json", request -> "{\"pages\": [\"p1\"]}");
        // The shadow's fields are static, so they are reset before the open to rule out a value
        // from an earlier test.
        EngineContent.content = null;
        open(3);
        // Polls up to 100 times at 50 ms. The download runs off the main thread, so real sleeps
        // are needed as well as looper idling.
        for (int i = 0; i < 100 && EngineContent.content == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("{\"pages\": [\"p1\"]}", EngineContent.content);
        assertEquals(BaseEffectToonFragment.LOADING_TYPE_EXTERNAL_DOWNLOAD, EngineContent.loadingType);
    }

    /** A share-preview episode stays behind its share overlay until the app has stored it as shared. */
    @Test
    public void aSharePreviewEpisodeStaysLockedUntilStoredAsShared() throws Exception {
        // Uses the same ORMLite helper as the app. The releaseHelper at the end balances this
        // getHelper.
        Dao<PromotionSharePreviewInfo, Integer> shares = OpenHelperManager
                .getHelper(RuntimeEnvironment.getApplication(), OrmLiteOpenHelper.class).getPromotionSharePreviewInfoDao();
        // Removes any record 31 left by an earlier run, so the first open sees the episode as not
        // shared.
        shares.deleteById(31);
        WebtoonViewerActivity activity = open(4);
        View share = activity.findViewById(R.id.btn_promotion_share);
        assertTrue(share.isShown());
        // The click alone only starts the system chooser and leaves the overlay in place.
        share.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.btn_promotion_share).isShown());

        // A record with the same share-preview number, marked shared; a fresh open of episode 4
        // must then have no share button at all.
        PromotionSharePreviewInfo stored = new PromotionSharePreviewInfo();
        stored.setSharePreviewNo(31);
        stored.setShared(true);
        shares.createOrUpdate(stored);
        assertNull(open(4).findViewById(R.id.btn_promotion_share));
        OpenHelperManager.releaseHelper();
    }

    /**
     * Opens title 12 at the given episode with the recent-view forward type, passing the remaining
     * arguments the same way in every call. Waits up to 100 polls for viewer data, then idles once
     * more so work posted when the data arrived also runs.
     */
    private static WebtoonViewerActivity open(int episodeNo) throws InterruptedException {
        Intent intent = WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(),
                12, episodeNo, false, ForwardType.RECENT_VIEW, false, null, null);
        WebtoonViewerActivity activity = Robolectric.buildActivity(WebtoonViewerActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.getViewerData() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The engine's content as the viewer sets it. */
    @Implements(EffectViewNativeLib.class)
    public static class EngineContent {
        /**
         * Static, because the shadowed method is static; the test reads the fields after the
         * viewer has called it.
         */
        static String content;
        static int loadingType;

        @Implementation
        protected static void setJsonContent(String content, int loadingType) {
            EngineContent.content = content;
            EngineContent.loadingType = loadingType;
        }
    }
}

/*
 * Opens the webtoon viewer straight on episode 8 of title 7, which the stub offers for sale at
 * price 3. It first empties the local episode and recent-episode tables through the OrmLite
 * helper, then builds the viewer from its intent factory and polls the main looper until the buy
 * dialog appears. It then checks that neither the viewer fragment nor the image list was created,
 * and that nothing was written to either table.
 */
package com.naver.linewebtoon.episode.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.R;
import com.naver.linewebtoon.cn.episode.dialog.BuyDialogFragment;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A paid episode not bought or borrowed, opened straight by the viewer's intent, stays behind the buy dialog. */
@RunWith(RobolectricTestRunner.class)
public class PaidEpisodeGateTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, JsonParser.parseString("{\"titles\": [{\"titleNo\": 7, \"title\": \"Seven\"}], \"episodes\": ["
                + "{\"titleNo\": 7, \"episodeNo\": 8, \"episodeTitle\": \"Eight\", \"isSale\": \"Y\", \"price\": 3,"
                + " \"imageInfo\": [{\"url\": \"images/7/8/1.png\", \"width\": 690, \"height\": 900, \"sortOrder\": 1}],"
                + " \"tradeInfo\": {\"memberAccountVO\": {\"account\": 1}, \"comboListNew\": [{\"price\": 3}]}}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void paidEpisodeOpensTheBuyDialogInsteadOfItsImages() throws Exception {
        // Both tables are emptied first, so the zero counts at the end can only mean this run
        // stored nothing.
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), OrmLiteOpenHelper.class);
        helper.getEpisodeDao().deleteBuilder().delete();
        helper.getRecentEpisodeDao().deleteBuilder().delete();
        WebtoonViewerActivity viewer = Robolectric.buildActivity(WebtoonViewerActivity.class,
                WebtoonViewerActivity.createIntent(RuntimeEnvironment.getApplication(), 7, 8, false,
                        ForwardType.RECENT_VIEW, false, null, null)).setup().get();
        // Polls up to 100 times at 50 ms, about 5 seconds, idling the main looper so posted loads
        // and the dialog's transaction run.
        for (int i = 0; i < 100 && viewer.getSupportFragmentManager().findFragmentByTag("buyDialog") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull((BuyDialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("buyDialog"));
        assertNull(viewer.getSupportFragmentManager().findFragmentById(R.id.viewer_container));
        assertNull(viewer.findViewById(R.id.toon_image_list));
        // A short pause lets any write still under way finish before the tables are counted, so a
        // late save would be caught.
        Thread.sleep(200);
        assertEquals(0, helper.getEpisodeDao().countOf());
        assertEquals(0, helper.getRecentEpisodeDao().countOf());
        // Releases the helper taken by getHelper at the start.
        OpenHelperManager.releaseHelper();
    }
}

/*
 * Seeds a stub server with a single recommend home menu and no modules. It then stores two recent
 * episodes in the local database: a novel (type 2) at episode 3, and a cut toon (type 1, viewer
 * CUT) at episode 4. One test drives the real splash and main activities to click these rows. The
 * other two use the repository directly. One checks that a throwing recommendation route still
 * yields both recent items and no unhandled Rx errors. The other checks that the read maximum is
 * the largest episode number stored for each title type.
 */
package com.naver.linewebtoon.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.list.model.Episode;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.home.model.HomeDataRepository;
import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.novel.NovelViewerActivity;
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisode;
import com.naver.linewebtoon.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.StubServer;

/** The home tab's recently-read row: a read novel opens the novel reader at its episode, a read cut toon the webtoon viewer;
 * a failed recommendation request leaves the recent reads as they are. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeRecentReadTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, JsonParser.parseString("{\"homeMenus\":[{\"id\":1,\"name\":\"推荐\",\"type\":\"RECOMMEND\",\"hotWords\":\"Sample\"}],"
                + "\"homeModules\":[]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        Context context = RuntimeEnvironment.getApplication();
        // Each getHelper call must be paired with releaseHelper, hence the finally block. Without
        // it the helper's reference count would stay raised if a write failed.
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        try {
            helper.getRecentEpisodeDao().createOrUpdate(recent(51, "Recent Novel", 2, null, 3));
            helper.getRecentEpisodeDao().createOrUpdate(recent(52, "Recent Cut", 1, "CUT", 4));
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void recentReadsOpenTheirReaders() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The test clicks the version dialog's commit button before reading the next started
        // activity. It then builds the main activity from that very intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        // The home list loads asynchronously, so the row is found by polling for its title text.
        // clickItem then climbs to the nearest ancestor that has a click listener.
        clickItem(waitForText(main, "Recent Novel"));
        Intent novel = shadowOf(main).getNextStartedActivity();
        assertEquals(NovelViewerActivity.class.getName(), novel.getComponent().getClassName());
        // 51 and 3 match the novel row seeded in setUp: its title number becomes novelId and its
        // episode number becomes novelEpisodeNo.
        assertEquals(51, novel.getIntExtra("novelId", 0));
        assertEquals(3, novel.getIntExtra("novelEpisodeNo", 0));

        clickItem(waitForText(main, "Recent Cut"));
        // Each getNextStartedActivity call consumes the queued intent. This one therefore reads
        // the intent started by the second click, not the novel reader again.
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(WebtoonViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(52, viewer.getIntExtra("titleNo", 0));
    }

    @Test
    public void failedRecommendationKeepsTheRecentReads() {
        // Making the route throw turns the recommendation request into a failure, instead of one
        // that returns data.
        server.route("app/home/followUp/recommend", request -> {
            throw new IllegalStateException("recommendation down");
        });
        List<Throwable> unhandled = new ArrayList<>();
        // Any error the Rx chain drops instead of handling lands in this list. An empty list shows
        // the observable absorbed the failure itself.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            List<HomeEpisodeItem> items = new HomeDataRepository().createFollowUpObservable().blockingFirst();
            // 2 is the two recent episodes seeded in setUp: the failed recommendation neither adds
            // nor removes any.
            assertEquals(2, items.size());
            assertEquals(new ArrayList<Throwable>(), unhandled);
        } finally {
            // Restoring the default handler keeps the capture from leaking into later tests, even
            // when an assertion above fails.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void readMaxEpisodeIsTheHighestReadEpisode() throws Exception {
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), OrmLiteOpenHelper.class);
        try {
            // Episodes 2, 5 and 3 are written out of order. The expected 5 can then only come from
            // taking the maximum, not from the first or last row.
            for (int episodeNo : new int[]{2, 5, 3}) {
                Episode episode = new Episode();
                episode.setTitleNo(52);
                episode.setEpisodeNo(episodeNo);
                episode.setTitleType(TitleType.WEBTOON.name());
                episode.setRead(true);
                helper.getEpisodeDao().createOrUpdate(episode);
                NovelEpisode novelEpisode = new NovelEpisode();
                novelEpisode.novelId = 51;
                novelEpisode.novelEpisodeNo = episodeNo;
                novelEpisode.read = true;
                helper.getNovelEpisodeDao().createOrUpdate(novelEpisode);
            }
        } finally {
            OpenHelperManager.releaseHelper();
        }

        // Type 1 is queried for title 52 and type 2 for novel 51, the same pairing the seeded
        // recent rows use. Both queries expect 5.
        assertEquals(Integer.valueOf(5), new HomeDataRepository().createReadMaxEpisodeNoObservable(52, 1).blockingFirst());
        assertEquals(Integer.valueOf(5), new HomeDataRepository().createReadMaxEpisodeNoObservable(51, 2).blockingFirst());
    }

    /**
     * Builds one recent-episode row. Type and viewer are the fields in which the two seeded rows
     * differ, and the id is derived from the title number.
     */
    private static RecentEpisode recent(int titleNo, String name, int type, String viewer, int episodeNo) {
        RecentEpisode episode = new RecentEpisode();
        episode.setId(RecentEpisode.generateId(titleNo));
        episode.setTitleNo(titleNo);
        episode.setTitleName(name);
        episode.setType(type);
        episode.setViewer(viewer);
        episode.setEpisodeNo(episodeNo);
        episode.setReadDate(new Date());
        return episode;
    }

    /**
     * Walks up the parents from the found view to the first one with a click listener, then clicks
     * it. This way the row's own handler runs rather than nothing.
     */
    private static void clickItem(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Makes up to 200 tries, each a 20 ms sleep and a main looper idle, so about four seconds. It
     * returns null if the text never appears, and clickItem's assertNotNull turns that into a
     * failure.
     */
    private static View waitForText(MainActivity main, String text) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 200 && found == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            found = findText(main.getWindow().getDecorView(), text);
        }
        return found;
    }

    private static View findText(View view, String text) {
        // Only shown text views count, so a hidden view with the same words is skipped. The search
        // is depth-first and returns the first match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

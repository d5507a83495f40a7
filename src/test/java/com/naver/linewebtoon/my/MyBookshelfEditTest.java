/*
 * Tests the bookshelf's edit bar in the main screen's "my" tab, which it opens through
 * MyWebtoonTabTest.openShelf. setUp starts a StubServer holding two followed titles, points the
 * app at it through the webtoon.server property and signs a reader in; tearDown undoes each of
 * these and turns teen mode off. Each edit test picks a page by clicking the tab indicator, takes
 * that page's list from the adapter's fragment cache, waits for the "Sea Letters" row, enters edit
 * mode, checks that row and presses delete. It then checks both the backing store and the list.
 */
package com.naver.linewebtoon.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.download.model.DownloadEpisode;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.main.TabMenu;
import com.naver.linewebtoon.my.adapter.MyFragmentTabPageAdapter;
import com.naver.linewebtoon.my.fragment.SubscribeTabFragment;
import com.naver.linewebtoon.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.function.BooleanSupplier;

import app.session.AppPreferences;
import app.session.UserSession;
import stubserver.StubServer;

/**
 * The bookshelf's edit bar: a followed title checked in edit mode is unfollowed on the server, a
 * recently read one leaves the database, a downloaded title is marked deleted, and each leaves its list; in teen mode the bookshelf
 * has the followed tab only. The recently read list can still be edited after the screen is rotated.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBookshelfEditTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The seeded favorites are what the followed tab loads and what the unfollow changes.
        server = StubServer.start(0, JsonParser.parseString("{\"favorites\": ["
                + "{\"titleNo\": 7, \"title\": \"Sea Letters\"}, {\"titleNo\": 8, \"title\": \"Sky Notes\"}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        // A signed-in session lets the followed tab load titles. For a signed-out reader it asks
        // for sign-in instead, as MyWebtoonTabTest shows.
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
        AppPreferences.getInstance().setVisitMyWebtoon(true);
    }

    @After
    public void tearDown() {
        // Teen mode is reset here rather than in the teen test, so it is off for the next test
        // even when that test fails.
        AppPreferences.getInstance().setTeenModel(false);
        UserSession.getInstance().clearLoginInfo();
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void checkedFollowedTitleIsUnfollowed() throws Exception {
        View shelf = MyWebtoonTabTest.openShelf();
        ViewPager pager = shelf.findViewById(R.id.my_content_pager);
        ((android.view.ViewGroup) shelf.findViewById(R.id.tab_indicator)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((MyFragmentTabPageAdapter) pager.getAdapter()).getFragmentCache().get(1)
                .getView().findViewById(R.id.my_fragment_list);
        // Waits for the server's titles to show, then settle gives the loads started by the tab
        // events time to land before edit mode is entered.
        waitFor(() -> row(list, "Sea Letters") != null);
        settle();

        shelf.findViewById(R.id.my_navigation_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shelf.findViewById(R.id.my_navigation_edit_bar).isShown());
        row(list, "Sea Letters").performClick();
        shelf.findViewById(R.id.my_navigation_delete).performClick();
        // Confirms the unfollow on the server first, with the favorites list shrinking from 2 to
        // 1, and then in the list, with the row disappearing.
        waitFor(() -> server.list("favorites").size() == 1);
        waitFor(() -> row(list, "Sea Letters") == null);

        // Only title 7 was checked, so title 8 must be what remains on the server and in the list.
        assertEquals(8, server.list("favorites").get(0).getAsJsonObject().get("titleNo").getAsInt());
        assertTrue(row(list, "Sky Notes") != null);
    }

    @Test
    public void checkedRecentEpisodeIsRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        // Clears earlier rows so the table holds only the two seeded episodes and the count below
        // can be exactly 1.
        helper.getRecentEpisodeDao().deleteBuilder().delete();
        for (int titleNo = 7; titleNo <= 8; titleNo++) {
            RecentEpisode episode = new RecentEpisode();
            // The id comes from the title number, so titles 7 and 8 are stored as two rows.
            episode.setId(RecentEpisode.generateId(titleNo));
            episode.setTitleNo(titleNo);
            episode.setEpisodeNo(3);
            episode.setTitleName(titleNo == 7 ? "Sea Letters" : "Sky Notes");
            episode.setTitleType(TitleType.WEBTOON.name());
            // The language comes from the app's current setting, as in seedRecentRead.
            episode.setLanguage(AppPreferences.getInstance().getLanguage());
            episode.setReadDate(new Date());
            helper.getRecentEpisodeDao().createOrUpdate(episode);
        }
        View shelf = MyWebtoonTabTest.openShelf();
        ViewPager pager = shelf.findViewById(R.id.my_content_pager);
        // Page 0 is the recently read tab, and it is shown first, so no tab click is needed.
        RecyclerView list = ((MyFragmentTabPageAdapter) pager.getAdapter()).getFragmentCache().get(0)
                .getView().findViewById(R.id.my_fragment_list);
        waitFor(() -> row(list, "Sea Letters") != null);
        settle();

        shelf.findViewById(R.id.my_navigation_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(list, "Sea Letters").performClick();
        shelf.findViewById(R.id.my_navigation_delete).performClick();
        waitFor(() -> row(list, "Sea Letters") == null);

        // The checked episode is deleted from the database, leaving only title 8's row.
        assertEquals(1, helper.getRecentEpisodeDao().queryForAll().size());
        assertEquals(8, helper.getRecentEpisodeDao().queryForAll().get(0).getTitleNo());
        OpenHelperManager.releaseHelper();
    }

    @Test
    public void checkedDownloadedTitleIsRemoved() throws Exception {
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), OrmLiteOpenHelper.class);
        // Clears the download table so only the two seeded titles are in it.
        helper.getDownloadEpisodeDao().deleteBuilder().delete();
        for (int titleNo = 7; titleNo <= 8; titleNo++) {
            DownloadEpisode episode = new DownloadEpisode();
            episode.setId(titleNo, 1);
            episode.setTitleNo(titleNo);
            episode.setEpisodeNo(1);
            episode.setTitleName(titleNo == 7 ? "Sea Letters" : "Sky Notes");
            episode.setContentLanguage(AppPreferences.getInstance().getContentLanguage().name());
            episode.setDownloadDate(new Date());
            helper.getDownloadEpisodeDao().createOrUpdate(episode);
        }
        View shelf = MyWebtoonTabTest.openShelf();
        ViewPager pager = shelf.findViewById(R.id.my_content_pager);
        ((android.view.ViewGroup) shelf.findViewById(R.id.tab_indicator)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((MyFragmentTabPageAdapter) pager.getAdapter()).getFragmentCache().get(2)
                .getView().findViewById(R.id.my_fragment_list);
        waitFor(() -> row(list, "Sea Letters") != null);
        settle();

        shelf.findViewById(R.id.my_navigation_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(list, "Sea Letters").performClick();
        shelf.findViewById(R.id.my_navigation_delete).performClick();
        waitFor(() -> row(list, "Sea Letters") == null);

        // The row for title 7 stays in the table with its deleted flag set, while the list drops
        // it.
        assertTrue(helper.getDownloadEpisodeDao().queryForEq("titleNo", 7).get(0).isDeleted());
        assertTrue(row(list, "Sky Notes") != null);
        OpenHelperManager.releaseHelper();
    }

    @Test
    public void teenModeShowsTheFollowedTabOnly() {
        // Turned off again in tearDown.
        AppPreferences.getInstance().setTeenModel(true);
        View shelf = MyWebtoonTabTest.openShelf();
        ViewPager pager = shelf.findViewById(R.id.my_content_pager);

        // In teen mode the adapter has a single page, the followed one. The tab indicator is
        // hidden, and the title bar shows the favorites label.
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(((MyFragmentTabPageAdapter) pager.getAdapter()).getFragmentCache().get(0) instanceof SubscribeTabFragment);
        assertEquals(View.GONE, shelf.findViewById(R.id.tab_indicator).getVisibility());
        assertEquals(shelf.getContext().getString(R.string.favorites),
                ((TextView) shelf.findViewById(R.id.my_navigation_title)).getText().toString());
    }

    @Test
    public void recentlyReadListCanBeEditedAfterRotation() throws Exception {
        MyWebtoonTabTest.seedRecentRead();
        // Repeats openShelf's steps but keeps the ActivityController so that the activity can be
        // recreated.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        next.putExtra("tabMenu", TabMenu.my.name());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();

        // rotation: the bookshelf's pages come back through the system, not through their adapter
        main.recreate();
        View shelf = main.get().getSupportFragmentManager().findFragmentByTag(TabMenu.my.name()).getView();
        RecyclerView list = ((ViewPager) shelf.findViewById(R.id.my_content_pager)).getChildAt(0).findViewById(R.id.my_fragment_list);
        waitFor(() -> row(list, "Sea Letters") != null);
        settle();
        // The edit button must still be enabled after the rotation and must open the edit bar for
        // the restored page.
        assertTrue(shelf.findViewById(R.id.my_navigation_edit).isEnabled());
        shelf.findViewById(R.id.my_navigation_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shelf.findViewById(R.id.my_navigation_edit_bar).isShown());
    }

    /** The row showing the title, laid out; null when the list has none. */
    private static View row(RecyclerView list, String title) {
        // Measures and lays out on every call so the RecyclerView binds rows from its current
        // data. The 4000 px height leaves room for the seeded rows. A child without a
        // my_item_title view is skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.my_item_title);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Lets the list's loads started by the tab events come in. */
    private static void settle() throws InterruptedException {
        // A fixed wait of 20 rounds of 50 ms, about 1 second, with no condition to end it early.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 seconds, running main-looper tasks each round.
        // The final assertion fails the test if the condition never held, instead of letting the
        // test go on.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}

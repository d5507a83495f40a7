/*
 * Stores one DRAMA genre and one ongoing webtoon ("SERIES") in the database, and serves one genre
 * novel from a stub server. The first test goes splash, then main, then the home genre entry into
 * GenreTitleActivity; it waits for the webtoon, switches to the novel tab and opens the novel. The
 * second hosts GenrePageFragment with arguments and opens the webtoon's detail. It then checks
 * that the finished-only tab shows the empty text instead of the webtoon, and that the novel tab
 * shows the novel. waitForText polls the window, and findText walks it for a shown TextView.
 */
package com.naver.linewebtoon.title.genre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.novel.NovelEpisodeListActivity;
import com.naver.linewebtoon.splash.SplashActivity;
import com.naver.linewebtoon.title.genre.model.Genre;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * Home tab -> genre icon: the genre page lists the stored webtoons; its novel tab lists the server's
 * novels, a novel opens its episode list. The older genre page (GenrePageFragment, nothing hosts it)
 * does the same in a plain host, and its finished-only tab leaves the ongoing webtoon out.
 */
@RunWith(RobolectricTestRunner.class)
public class GenreTitleActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The genre novel is the only data the server holds; the webtoon comes from the database
        // rows written below.
        server = StubServer.start(0, JsonParser.parseString("{\"genreNovels\":[{\"novelId\":41,\"novelName\":\"Genre Novel\",\"gnName\":\"Fantasy\"}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        Context context = RuntimeEnvironment.getApplication();
        // The rows are written before any page opens, so both tests read them from the database;
        // the helper is released in finally to balance getHelper.
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        try {
            Genre genre = new Genre();
            genre.setCode("DRAMA");
            genre.setName("Drama");
            helper.getGenreDao().createOrUpdate(genre);
            WebtoonTitle title = new WebtoonTitle();
            title.setTitleNo(31);
            title.setTitleName("Genre Webtoon");
            title.setRepresentGenre("DRAMA");
            // "SERIES" marks the webtoon as ongoing, so the finished-only tab in the second test
            // leaves it out.
            title.setRestTerminationStatus("SERIES");
            helper.getTitleDao().createOrUpdate(title);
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
    public void genrePageListsWebtoonsAndNovels() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Tapping the home's genre entry starts GenreTitleActivity; the test builds that activity
        // from the intent it captured.
        main.findViewById(R.id.home_genre_tv).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(GenreTitleActivity.class.getName(), opened.getComponent().getClassName());

        GenreTitleActivity genrePage = Robolectric.buildActivity(GenreTitleActivity.class, opened).setup().get();
        assertNotNull(waitForText(genrePage, "Genre Webtoon"));
        genrePage.findViewById(R.id.collapsing_layout).performClick();
        // Switching to the novel tab makes the page show the server's novel.
        genrePage.findViewById(R.id.novel_tab_view).performClick();
        View novel = waitForText(genrePage, "Genre Novel");
        assertNotNull(novel);

        // Climbs from the matched TextView to its row root itemRoot, because the click that opens
        // the novel is performed on that root.
        while (novel.getId() != R.id.itemRoot) {
            novel = (View) novel.getParent();
        }
        novel.performClick();
        Intent novelPage = shadowOf(genrePage).getNextStartedActivity();
        assertEquals(NovelEpisodeListActivity.class.getName(), novelPage.getComponent().getClassName());
        // The episode list intent carries the novel's id, 41.
        assertEquals(41, novelPage.getIntExtra("novelId", 0));
    }

    @Test
    public void olderGenrePageFiltersAndOpensTitles() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GenrePageFragment page = new GenrePageFragment();
        Bundle args = new Bundle();
        // The arguments set genre "ALL", language "zh-hans" and the forward type, and are set
        // before the fragment is added.
        args.putString("genre", "ALL");
        args.putString("language", "zh-hans");
        args.putSerializable("forward_type", ForwardType.DISCOVER_GENRE);
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        View webtoon = waitForText(host, "Genre Webtoon");
        // Climbs to the row container first_item_ll, whose click opens the detail of title 31.
        while (webtoon.getId() != R.id.first_item_ll) {
            webtoon = (View) webtoon.getParent();
        }
        webtoon.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(EpisodeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(31, detail.getIntExtra("titleNo", 0));

        host.findViewById(R.id.collapsing_layout).performClick();
        host.findViewById(R.id.termimation_tab_view).performClick();
        // "暂无漫画作品" is the empty-list text; waiting for it ensures the finished tab has loaded
        // before the absence check.
        assertNotNull(waitForText(host, "暂无漫画作品"));
        // findText is a single pass with no wait, so it runs only after the empty text shows that
        // the tab has loaded.
        assertNull(findText(host.getWindow().getDecorView(), "Genre Webtoon"));
        host.findViewById(R.id.novel_tab_view).performClick();
        assertNotNull(waitForText(host, "Genre Novel"));
    }

    /**
     * Returns null after 300 rounds of 10 ms instead of failing, so each caller asserts on the
     * result itself.
     */
    private static View waitForText(android.app.Activity activity, String text) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 300 && found == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            found = findText(activity.getWindow().getDecorView(), text);
        }
        return found;
    }

    /**
     * Returns the first match in depth-first order; it needs a shown TextView whose text equals
     * the given text exactly, not one that merely contains it.
     */
    private static View findText(View view, String text) {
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

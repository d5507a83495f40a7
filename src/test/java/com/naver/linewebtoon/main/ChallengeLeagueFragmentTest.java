/*
 * Hosts ChallengeLeagueFragment in a bare FragmentActivity against a stub server seeded with two
 * genres, two titles and one weekly-hot row, then reads its child pages' views to check the tabs
 * and lists. waitFor idles the main looper until a condition holds, because each page fills itself
 * from asynchronous responses. homeRows reads the home page's section rows, and titlesOf reads a
 * genre page's RecyclerView after forcing a layout. One test changes the sort order through the
 * options menu and checks that it is stored in AppPreferences. The other passes a shorter genre
 * list to updateGenres and checks that the tab bar is rebuilt.
 */
package com.naver.linewebtoon.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.title.challenge.ChallengeTitleSortOrder;
import com.naver.linewebtoon.title.challenge.home.ChallengeHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.session.AppPreferences;
import stubserver.StubServer;

/**
 * The challenge league opens on its home page (the server's challenge home sections), with the
 * server's challenge genres as the next tabs, each page the genre's titles; a new sort order is kept
 * and reloads the page in that order.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeLeagueFragmentTest {

    /**
     * Stub HTTP server on a free port, started per test and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Dragon Path has 5 likes and the newer date; Blue Sky has 9 likes and the older date. The
        // default order lists Dragon Path first, and the like order puts Blue Sky first (9 > 5).
        // Blue Sky's genre ROMANCE has no tab, so only the ALL page lists it, and the FANTASY page
        // shows Dragon Path alone.
        server = StubServer.start(0, JsonParser.parseString("{"
                + "\"challengeGenres\":[{\"code\":\"ALL\",\"name\":\"All\",\"color\":\"ff0000\",\"index\":0},"
                + "{\"code\":\"FANTASY\",\"name\":\"Fantasy\",\"color\":\"00ff00\",\"index\":1}],"
                + "\"challengeTitles\":[{\"titleNo\":11,\"title\":\"Dragon Path\",\"representGenre\":\"FANTASY\",\"likeitCount\":5,"
                + "\"lastEpisodeRegisterYmdt\":\"2020-01-02 00:00:00\"},"
                + "{\"titleNo\":12,\"title\":\"Blue Sky\",\"representGenre\":\"ROMANCE\",\"likeitCount\":9,"
                + "\"lastEpisodeRegisterYmdt\":\"2020-01-01 00:00:00\"}],"
                + "\"challengeHome\":{\"weeklyHotTitleList\":[{\"titleNo\":11,\"title\":\"Dragon Path\"}]}}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void genreTabsListTheirTitlesInTheChosenOrder() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChallengeLeagueFragment league = new ChallengeLeagueFragment();
        // The fragment is given an empty argument Bundle rather than none.
        league.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, league).commitNow();
        TabLayout tabs = league.getView().findViewById(R.id.challenge_tabs);
        // Both the ALL page and the home page load asynchronously, so the test waits for both
        // before reading any tab or list.
        waitFor(() -> titlesOf(league, "ALL").size() == 2 && homeRows(league).size() == 1);
        // Three tabs means the home page and then the two genres. ALL is at index 1 and Fantasy at
        // index 2.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Fantasy", tabs.getTabAt(2).getText().toString());
        assertEquals("[Dragon Path]", homeRows(league).toString());
        assertEquals("[Dragon Path, Blue Sky]", titlesOf(league, "ALL").toString());

        // Selecting the tab brings up the Fantasy page, which loads its own list, so the test
        // polls again.
        tabs.getTabAt(2).select();
        waitFor(() -> titlesOf(league, "FANTASY").size() == 1);
        assertEquals("[Dragon Path]", titlesOf(league, "FANTASY").toString());

        // The test moves back to the ALL tab before changing the sort, so the reload it waits for
        // happens on that page.
        tabs.getTabAt(1).select();
        // A RoboMenuItem with the sort_bt_like id plays the menu choice without inflating a real
        // menu.
        league.onOptionsItemSelected(new RoboMenuItem(R.id.sort_bt_like));
        waitFor(() -> titlesOf(league, "ALL").toString().equals("[Blue Sky, Dragon Path]"));
        assertEquals("[Blue Sky, Dragon Path]", titlesOf(league, "ALL").toString());
        assertEquals(ChallengeTitleSortOrder.LIKEIT, AppPreferences.getInstance().getChallengeSortOrder());
    }

    @Test
    public void otherGenresOnRefreshReplaceTheTabs() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChallengeLeagueFragment league = new ChallengeLeagueFragment();
        league.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, league).commitNow();
        TabLayout tabs = league.getView().findViewById(R.id.challenge_tabs);
        waitFor(() -> tabs.getTabCount() == 3);

        // subList is a view of genres, so it is copied before being handed to the fragment whose
        // list it reflects. Keeping one entry leaves two tabs, with Fantasy at position 1.
        league.updateGenres(new ArrayList<>(league.genres.subList(2, 3)));
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        assertEquals("Fantasy", tabs.getTabAt(1).getText().toString());
    }

    /**
     * Polls up to 300 × 20 ms (about 6 s), idling the main looper each round. It never fails on
     * timeout; the caller's asserts do.
     */
    private static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.get(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The title rows the home page's sections show. */
    private static List<String> homeRows(ChallengeLeagueFragment league) {
        List<String> names = new ArrayList<>();
        // Only a home page whose view exists is read; pages without a view are skipped.
        for (Fragment page : league.getChildFragmentManager().getFragments()) {
            if (page instanceof ChallengeHomeFragment && page.getView() != null) {
                ViewGroup sections = page.getView().findViewById(R.id.vertical_container);
                for (int i = 0; i < sections.getChildCount(); i++) {
                    // Sections without a section_items container add nothing, through the null
                    // check in the loop condition.
                    ViewGroup rows = sections.getChildAt(i).findViewById(R.id.section_items);
                    for (int j = 0; rows != null && j < rows.getChildCount(); j++) {
                        names.add(((TextView) rows.getChildAt(j).findViewById(R.id.title_name)).getText().toString());
                    }
                }
            }
        }
        return names;
    }

    /** The titles the page of that genre shows. */
    private static List<String> titlesOf(ChallengeLeagueFragment league, String genre) {
        List<String> names = new ArrayList<>();
        for (Fragment page : league.getChildFragmentManager().getFragments()) {
            // A page is matched by its "genre" argument. Pages that have no view or no arguments
            // yet are skipped.
            if (page.getView() == null || page.getArguments() == null || !genre.equals(page.getArguments().getString("genre"))) {
                continue;
            }
            RecyclerView list = page.getView().findViewById(R.id.title_list);
            // Measuring and laying the list out at 1080 × 10000 gives the RecyclerView room to
            // attach all of its rows as children before they are counted. Without a layout pass
            // the child count can be zero.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 10000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View name = list.getChildAt(i).findViewById(R.id.title_name);
                // List children without a title_name view are skipped.
                if (name != null) {
                    names.add(((TextView) name).getText().toString());
                }
            }
        }
        return names;
    }
}

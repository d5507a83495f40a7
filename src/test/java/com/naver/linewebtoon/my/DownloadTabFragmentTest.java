/*
 * Empties the download table, stores three single-episode titles with staggered download times,
 * one marked deleted, and hosts DownloadTabFragment in a bare activity. It pumps the main looper
 * until two titles are listed, then checks that they are the two kept titles, newest first.
 * Tapping the second row must start DownloadEpisodeListActivity for that title's number. The
 * helper is released before the fragment starts, so each getHelper has a matching release.
 */
package com.naver.linewebtoon.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.download.model.DownloadEpisode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import app.session.AppPreferences;

/**
 * The older bookshelf's download tab lists the downloaded titles (deleted ones left out), newest
 * first; a tap opens the title's downloaded episodes.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTabFragmentTest {

    @Test
    public void listsTheDownloadedTitlesAndOpensOne() throws Exception {
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), OrmLiteOpenHelper.class);
        // Emptying the table first means the expected count of two covers only the rows stored
        // here.
        helper.getDownloadEpisodeDao().deleteBuilder().delete();
        // Sea Letters is stored 3000 ms later than the base time and Night Bus 2000 ms later, so
        // Sea Letters is newer.
        store(helper, 91, 1, "Sea Letters", 3000, false);
        store(helper, 95, 1, "Night Bus", 2000, false);
        // Gone Title is the newest at 4000 but deleted, so it must not appear or take first place.
        store(helper, 94, 1, "Gone Title", 4000, true);
        OpenHelperManager.releaseHelper();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DownloadTabFragment tab = new DownloadTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ListView list = tab.getListView();
        // Waits up to 100 × 50 ms, about 5 s, for two rows.
        for (int i = 0; i < 100 && list.getAdapter().getCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Sea Letters", title(list, 0));
        assertEquals("Night Bus", title(list, 1));

        // A freshly built row view is passed as the clicked view; the position selects the title.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(DownloadEpisodeListActivity.class.getName(), opened.getComponent().getClassName());
        // Row 1 is Night Bus, stored as title 95.
        assertEquals(95, opened.getIntExtra("titleNo", 0));
    }

    private static void store(OrmLiteOpenHelper helper, int titleNo, int episodeNo, String titleName, long downloadedAt,
            boolean deleted) throws Exception {
        DownloadEpisode episode = new DownloadEpisode();
        episode.setId(titleNo, episodeNo);
        episode.setTitleNo(titleNo);
        episode.setEpisodeNo(episodeNo);
        episode.setTitleName(titleName);
        // Each row is stamped with the app's current content language, the value the preferences
        // hold when the tab loads.
        episode.setContentLanguage(AppPreferences.getInstance().getContentLanguage().name());
        // Every time lies between 96 and 98 seconds in the past: now − 100000 + 2000…4000.
        episode.setDownloadDate(new Date(System.currentTimeMillis() - 100000 + downloadedAt));
        episode.setDeleted(deleted);
        helper.getDownloadEpisodeDao().createOrUpdate(episode);
    }

    private static String title(ListView list, int position) {
        // The title is read from android.R.id.text1 of a newly built row view.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text1)).getText().toString();
    }
}

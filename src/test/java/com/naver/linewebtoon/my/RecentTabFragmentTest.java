/*
 * Writes two recent episodes straight into the database, then hosts RecentTabFragment alone in a
 * bare AppCompatActivity. It waits until the fragment's ListView adapter holds both entries and
 * checks them in read-date order, the later first. A click on the second row must start
 * WebtoonViewerActivity with that entry's title and episode numbers as extras.
 */
package com.naver.linewebtoon.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import app.session.AppPreferences;

/** The older bookshelf's recent tab lists the episodes read, last first; a tap opens the episode. */
@RunWith(RobolectricTestRunner.class)
public class RecentTabFragmentTest {

    @Test
    public void listsTheEpisodesReadAndOpensOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        // Cleared so the adapter count of 2 and the row order depend only on the two entries
        // written next.
        helper.getRecentEpisodeDao().deleteBuilder().delete();
        // Read at 1000 and 2000 ms after the epoch, so Night Bus is expected at position 0 and Sea
        // Letters at position 1.
        helper.getRecentEpisodeDao().createOrUpdate(read(7, 3, "Sea Letters", 1000));
        helper.getRecentEpisodeDao().createOrUpdate(read(8, 1, "Night Bus", 2000));
        OpenHelperManager.releaseHelper();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecentTabFragment tab = new RecentTabFragment();
        // commitNow attaches the fragment synchronously, so its view exists before getListView is
        // called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ListView list = tab.getListView();
        // Polls up to 100 rounds of 50 ms until both entries are in the adapter.
        for (int i = 0; i < 100 && list.getAdapter().getCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Night Bus", title(list, 0));
        assertEquals("Sea Letters", title(list, 1));

        // Position 1 is the Sea Letters row, so the viewer must get titleNo 7 and episodeNo 3.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(WebtoonViewerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("titleNo", 0));
        assertEquals(3, opened.getIntExtra("episodeNo", 0));
    }

    /**
     * Builds an unsaved entry whose id comes from the title number alone; readAt is milliseconds
     * since the epoch.
     */
    private static RecentEpisode read(int titleNo, int episodeNo, String titleName, long readAt) {
        RecentEpisode episode = new RecentEpisode();
        episode.setId(RecentEpisode.generateId(titleNo));
        episode.setTitleNo(titleNo);
        episode.setEpisodeNo(episodeNo);
        episode.setTitleName(titleName);
        episode.setTitleType(TitleType.WEBTOON.name());
        episode.setLanguage(AppPreferences.getInstance().getLanguage());
        episode.setReadDate(new Date(readAt));
        return episode;
    }

    private static String title(ListView list, int position) {
        // Asks the adapter for a fresh row with no view to recycle and reads android.R.id.text1,
        // so the ListView needs no layout.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text1)).getText().toString();
    }
}

/*
 * Tests RecentEpisodeManager against the app's local database. It saves a recent episode for title
 * 7, records a read position and total count, and asks for the position back. It then checks both
 * the callback and the stored rows, including the genre read count. To wait for the manager's
 * work, it queues a marker task on the secondary executor, waits on a latch, and idles the main
 * looper before asserting.
 */
package com.naver.linewebtoon.episode.viewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.executor.AsyncTaskExecutors;
import app.session.AppPreferences;
import app.session.GenreStatManager;

@RunWith(RobolectricTestRunner.class)
public class RecentEpisodeManagerTest {

    @Test
    public void readEpisodeIsStoredWithItsGenreAndResumesAtItsPosition() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Preferences and the genre stat manager are set up before the manager is built, and the
        // episode's language is read from AppPreferences below.
        AppPreferences.initialize(context);
        GenreStatManager.init(context);
        // A one-element array, so the anonymous callback can write to it. MIN_VALUE means no
        // position was delivered, which fails the assertion for 12.
        final int[] loaded = {Integer.MIN_VALUE};
        RecentEpisodeManager manager = new RecentEpisodeManager(context);
        manager.setListener(new RecentEpisodeCallback() {
            @Override
            public void onReadPositionLoaded(int readPosition) {
                loaded[0] = readPosition;
            }

            @Override
            public void onRecentEpisodeSaved() {
            }
        });

        RecentEpisode episode = new RecentEpisode();
        // The id is generated from the title number alone, and the stored row is looked up by that
        // same id later.
        episode.setId(RecentEpisode.generateId(7));
        episode.setTitleNo(7);
        episode.setEpisodeNo(3);
        episode.setTitleType(TitleType.WEBTOON.name());
        episode.setGenreCode("DRAMA");
        episode.setLanguage(AppPreferences.getInstance().getLanguage());
        episode.setReadDate(new Date());
        manager.saveRecentEpisode(episode, true);
        // 12 is the read position and 40 the total count, as the assertions below read them back.
        manager.updateReadPosition(7, 3, TitleType.WEBTOON.name(), 12, 40);
        manager.fetchReadPosition(7, 3, TitleType.WEBTOON.name());
        CountDownLatch tasksDone = new CountDownLatch(1);
        // The marker task is queued after the manager's calls, so its countdown means the work
        // queued before it has been reached. The await's timeout result is ignored, leaving the
        // assertions to fail.
        AsyncTaskExecutors.getSecondaryExecutor().execute(tasksDone::countDown);
        tasksDone.await(10, TimeUnit.SECONDS);
        // Runs anything posted to the main thread, such as the read position callback that sets
        // loaded[0].
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(12, loaded[0]);
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        try {
            RecentEpisode stored = helper.getRecentEpisodeDao().queryForId(RecentEpisode.generateId(7));
            assertEquals(3, stored.getEpisodeNo());
            assertEquals(40, stored.getTotalCount());
            // One saved read of a DRAMA episode gives a genre read count of 1.
            assertEquals(1, helper.getGenreStatDao().queryForId("DRAMA").getReadCount());
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }
}

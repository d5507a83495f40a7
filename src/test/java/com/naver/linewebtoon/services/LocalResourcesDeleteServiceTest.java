/*
 * Seeds the download table with two episodes of title 77, one marked deleted, and creates an
 * on-disk directory for the deleted one. It then starts LocalResourcesDeleteService through
 * Robolectric and polls until the row count drops. Afterwards it checks which row survived and
 * that the directory is gone. The ORMLite helper is taken from OpenHelperManager and released at
 * the end, so the count that manager keeps goes back down. store builds each row with matching id,
 * title and episode numbers.
 */
package com.naver.linewebtoon.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.util.DownloadFileUtils;
import com.naver.linewebtoon.download.model.DownloadEpisode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Date;

import static org.robolectric.Shadows.shadowOf;

/**
 * Started, the service deletes the downloads the user removed (rows marked deleted) with their
 * files, once, and keeps the others.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalResourcesDeleteServiceTest {

    @Test
    public void startDeletesRemovedDownloadsOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        Dao<DownloadEpisode, String> dao = helper.getDownloadEpisodeDao();
        // Clears rows left by earlier runs, so the count checks start from exactly the two rows
        // stored below.
        dao.delete(dao.queryForAll());
        store(dao, 1, true);
        store(dao, 2, false);
        File removedFiles = DownloadFileUtils.getEpisodeDirectory(context, 77, 1);
        // Gives the deleted episode's directory a child, so the final exists check proves the
        // whole directory went, contents included.
        assertTrue(new File(removedFiles, "img").mkdirs());

        Robolectric.buildService(LocalResourcesDeleteService.class).create().startCommand(0, 1);
        // Polls up to 200 times with 10 ms sleeps (about 2 seconds) while more than one row
        // remains. Each round idles the main looper so work the service posts there can run.
        for (int i = 0; i < 200 && dao.countOf() > 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, dao.countOf());
        assertEquals(2, dao.queryForAll().get(0).getEpisodeNo());
        assertFalse(removedFiles.exists());
        OpenHelperManager.releaseHelper();
    }

    private static void store(Dao<DownloadEpisode, String> dao, int episodeNo, boolean deleted) throws Exception {
        DownloadEpisode episode = new DownloadEpisode();
        // The id is built from title 77 and the episode number; the count assertions rely on
        // episodes 1 and 2 getting different ids, so createOrUpdate adds two rows instead of
        // overwriting one.
        episode.setId(77, episodeNo);
        episode.setTitleNo(77);
        episode.setEpisodeNo(episodeNo);
        episode.setDownloadDate(new Date());
        episode.setDeleted(deleted);
        dao.createOrUpdate(episode);
    }
}

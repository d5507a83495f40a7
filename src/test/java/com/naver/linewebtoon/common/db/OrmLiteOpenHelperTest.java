/*
 * Builds a database with the current helper, rewrites it by hand into the shape of schema version
 * 37, then reopens it so the helper's upgrade runs. The first test checks that a recent read
 * survives with a type of 1 and that the novel table exists again. The second test writes two
 * novel read marks and checks that each gets its own row. Joining 1 and 23 without a separator
 * gives the same digits, 123, as joining 12 and 3. Both tests share the database file named by
 * DB_NAME, so each closes its helper before anything else opens that file.
 */
package com.naver.linewebtoon.common.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.novel.repository.api.bean.NovelEpisode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** linewebtoon.db: an install of an older version upgrades in place; novel read marks keep apart. */
@RunWith(RobolectricTestRunner.class)
public class OrmLiteOpenHelperTest {

    @Test
    public void version37DatabaseUpgradesKeepingRecentReads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OrmLiteOpenHelper helper = new OrmLiteOpenHelper(context);
        RecentEpisode recent = new RecentEpisode();
        recent.setId(RecentEpisode.generateId(7));
        recent.setTitleNo(7);
        recent.setEpisodeNo(3);
        // Creating the row through the DAO gives the table every current column, type included,
        // before the table is cut down below.
        helper.getRecentEpisodeDao().create(recent);
        // Closing the helper leaves the raw SQLiteDatabase below as the only open connection to
        // the file.
        helper.close();

        // make it the database of version 37: no novel table, recent reads without their type
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(OrmLiteOpenHelper.DB_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        // With NovelEpisode gone, the upgrade has to create it again; the create and countOf at
        // the end rely on that.
        db.execSQL("drop table NovelEpisode");
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("pragma table_info(recentepisode)", null)) {
            while (cursor.moveToNext()) {
                if (!"type".equals(cursor.getString(1))) {
                    columns.add(cursor.getString(1));
                }
            }
        }
        // create-as-select copies the rows with only the kept columns, so the table is rebuilt
        // without type and then renamed back under its old name.
        db.execSQL("create table recent37 as select " + String.join(", ", columns) + " from recentepisode");
        db.execSQL("drop table recentepisode");
        db.execSQL("alter table recent37 rename to recentepisode");
        // Stamping version 37 makes the next helper see an older schema and run its upgrade from
        // 37.
        db.setVersion(37);
        db.close();

        OrmLiteOpenHelper upgraded = new OrmLiteOpenHelper(context);
        try {
            RecentEpisode kept = upgraded.getRecentEpisodeDao().queryForId(RecentEpisode.generateId(7));
            assertEquals(3, kept.getEpisodeNo());
            // The row had no type column before the upgrade, so the 1 here was filled in by the
            // upgrade.
            assertEquals(1, kept.getType());
            upgraded.getNovelEpisodeDao().create(novelEpisode(5, 1));
            assertEquals(1, upgraded.getNovelEpisodeDao().countOf());
        } finally {
            upgraded.close();
        }
    }

    @Test
    public void readMarksOfNovel1Episode23AndNovel12Episode3AreTwoRows() throws Exception {
        OrmLiteOpenHelper helper = new OrmLiteOpenHelper(RuntimeEnvironment.getApplication());
        try {
            Dao<NovelEpisode, String> dao = helper.getNovelEpisodeDao();
            // Clears rows left in the shared database file, so the per-title counts below see only
            // these two marks.
            dao.deleteBuilder().delete();
            dao.createOrUpdate(novelEpisode(1, 23));
            dao.createOrUpdate(novelEpisode(12, 3));
            // If both marks mapped to one id, createOrUpdate would overwrite the first, and one of
            // these two title queries would find zero rows.
            assertEquals(1, dao.queryForEq(NovelEpisode.COLUMN_TITLE_NO, 1).size());
            assertEquals(1, dao.queryForEq(NovelEpisode.COLUMN_TITLE_NO, 12).size());
        } finally {
            helper.close();
        }
    }

    /**
     * Sets only the novel id, the episode number and the read flag; everything else keeps its
     * default.
     */
    private static NovelEpisode novelEpisode(int novelId, int episodeNo) {
        NovelEpisode episode = new NovelEpisode();
        episode.novelId = novelId;
        episode.novelEpisodeNo = episodeNo;
        episode.read = true;
        return episode;
    }
}

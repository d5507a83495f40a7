package app.session;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.preference.model.GenreStat;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import logging.Logger;

/**
 * Keeps per-genre read statistics for the current language, sorted with the most-read genre first.
 */
public class GenreStatManager {
    private static GenreStatManager instance;
    private List<GenreStat> genreStats = new ArrayList<>();
    /**
     * Orders by read count descending, then by last read date, newest first. For example, counts 5
     * and 5 dated yesterday and today sort today first. Throws if either date is null.
     */
    private Comparator<GenreStat> statComparator = new Comparator<GenreStat>() {
        @Override
        public int compare(GenreStat lhs, GenreStat rhs) {
            if (lhs.getReadCount() > rhs.getReadCount()) {
                return -1;
            } else if (lhs.getReadCount() < rhs.getReadCount()) {
                return 1;
            }
            return rhs.getLastReadDate().compareTo(lhs.getLastReadDate());
        }
    };

    private GenreStatManager(final Context context) {
        // Loading runs on a background executor, so genreStats may still be empty, or be filled
        // concurrently, when it is first used.
        LineWebtoonApplication.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    loadDefaultStats(context);
                } catch (SQLException e) {
                    Logger.warn(e);
                }
            }
        });
    }

    /**
     * Finds the stat whose genre code matches, or creates one, then increments it and re-sorts the
     * list. A new stat is only added to memory here and is not written to the database.
     */
    public synchronized GenreStat recordReadEpisode(RecentEpisode recentEpisode) {
        GenreStat genreStatFind = null;
        for (GenreStat genreStat : genreStats) {
            if (TextUtils.equals(recentEpisode.getGenreCode(), genreStat.getGenreCode())) {
                genreStatFind = genreStat;
                break;
            }
        }
        if (genreStatFind == null) {
            genreStatFind = new GenreStat();
            genreStatFind.setGenreCode(recentEpisode.getGenreCode());
            genreStatFind.setLanguage(recentEpisode.getLanguage());
            genreStats.add(genreStatFind);
        }
        genreStatFind.addCount();
        genreStatFind.setLastReadDate(new Date());
        Collections.sort(genreStats, statComparator);

        return genreStatFind;
    }

    public void loadStats(Context context, String language) throws SQLException {
        OrmLiteOpenHelper openHelper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        try {
            QueryBuilder<GenreStat, String> queryBuilder = openHelper.getGenreStatDao().queryBuilder();
            // Sorts the query the same way statComparator does: by readCount, then readDate, both
            // descending, filtered to a single language.
            queryBuilder.orderBy("readCount", false).orderBy("readDate", false).where().eq("language", language);
            List<GenreStat> loaded = queryBuilder.query();
            synchronized (this) {
                genreStats.clear();
                genreStats.addAll(loaded);
            }
        } finally {
            // Releases the helper even when the query throws, which keeps the acquire and release
            // calls balanced.
            OpenHelperManager.releaseHelper();
        }
    }

    /**
     * Returns null until init has been called.
     */
    public static GenreStatManager getInstance() {
        return instance;
    }

    private void loadDefaultStats(Context context) throws SQLException {
        AppPreferences appPreferences = AppPreferences.getInstance();
        String lang = appPreferences.getLanguage();
        loadStats(context, lang);
    }

    public static void init(Context context) {
        instance = new GenreStatManager(context);
    }
}

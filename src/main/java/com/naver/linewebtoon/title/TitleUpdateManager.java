/*
 * Runs a blocking sync. fetch makes three Volley GET requests one after another, and only when all
 * three succeed does updateTitles write their results in one OrmLite transaction. The outcome
 * comes back as one of three result codes rather than as an exception. Titles and genres are
 * upserted and never deleted here, while genre links and rank rows are wiped and rebuilt on each
 * run.
 */
package com.naver.linewebtoon.title;

import com.android.volley.toolbox.RequestFuture;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.title.genre.model.Genre;
import com.naver.linewebtoon.title.genre.model.GenreResult;
import com.naver.linewebtoon.title.genre.model.GenreTitle;
import com.naver.linewebtoon.title.model.WebtoonTitle;
import com.naver.linewebtoon.title.rank.RankType;
import com.naver.linewebtoon.title.rank.model.RankResult;
import com.naver.linewebtoon.title.rank.model.RankTitle;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import logging.Logger;

/**
 * Syncs the local title tables that the genre, rank and home lists read (Genre, Title, GenreTitle,
 * RankTitle) from the server's genre list, title list and rankings. Runs on the caller's thread
 * (TitleUpdateService), waiting at most the given seconds for each answer.
 */
public final class TitleUpdateManager {

    /**
     * Every exception inside updateTitles maps to RESULT_FAILED.
     */
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_SKIPPED = 0;
    public static final int RESULT_UPDATED = 1;

    private static final TitleUpdateManager INSTANCE = new TitleUpdateManager();

    private TitleUpdateManager() {
    }

    public static TitleUpdateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Without force, a device that already holds titles is left as it is. Titles are stored or
     * replaced one by one; the genre rows of the titles and the rankings are replaced as a whole.
     */
    public int updateTitles(long timeoutSeconds, boolean force) {
        // This getHelper call is paired with the releaseHelper in finally, which keeps OrmLite's
        // helper count balanced on every return path, the skip included.
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);
        try {
            Dao<WebtoonTitle, Integer> titleDao = helper.getTitleDao();
            if (!force && titleDao.countOf() > 0) {
                return RESULT_SKIPPED;
            }
            // The waits add up: with a 10-second timeout, a slow server can hold this thread for
            // 30 seconds. A timeout or request error throws before the transaction starts, so the
            // tables stay as they were.
            GenreResult genres = fetch(R.id.api_genre_list, GenreResult.class, timeoutSeconds);
            TitleList titles = fetch(R.id.api_title_list, TitleList.class, timeoutSeconds);
            RankResult ranking = fetch(R.id.api_title_ranking, RankResult.class, timeoutSeconds);
            // If any write throws, callInTransaction rolls everything back and rethrows. The
            // device keeps its previous titles and rankings, and the caller gets RESULT_FAILED.
            TransactionManager.callInTransaction(helper.getConnectionSource(), () -> {
                if (genres.getGenreList() != null && genres.getGenreList().getGenres() != null) {
                    for (Genre genre : genres.getGenreList().getGenres()) {
                        helper.getGenreDao().createOrUpdate(genre);
                    }
                }
                Dao<GenreTitle, Integer> genreTitleDao = helper.getGenreTitleDao();
                // All genre links are cleared first, so titles missing from this answer lose their
                // links but keep their title rows.
                genreTitleDao.deleteBuilder().delete();
                if (titles.getTitles() != null) {
                    for (WebtoonTitle title : titles.getTitles()) {
                        titleDao.createOrUpdate(title);
                        for (String genre : genresOf(title)) {
                            genreTitleDao.create(new GenreTitle(genre, title));
                        }
                    }
                }
                // Rankings are cleared before the three lists are stored, so a type missing from
                // the answer ends up with no rows.
                helper.getRankTitleDao().deleteBuilder().delete();
                storeRanking(helper, RankType.WEEKLY, ranking.getTitleWeeklyRanking());
                storeRanking(helper, RankType.NEW, ranking.getTitleNewRanking());
                storeRanking(helper, RankType.TOTAL, ranking.getTitleTotalRanking());
                return null;
            });
            return RESULT_UPDATED;
        } catch (Exception e) {
            Logger.error(e);
            return RESULT_FAILED;
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    /**
     * Puts the representative genre first, then the sub-genres, and drops repeats. For example, a
     * representative "DRAMA" with sub-genres ["DRAMA", "ROMANCE"] yields DRAMA then ROMANCE,
     * giving two GenreTitle rows.
     */
    private static Set<String> genresOf(WebtoonTitle title) {
        Set<String> genres = new LinkedHashSet<>();
        if (title.getRepresentGenre() != null) {
            genres.add(title.getRepresentGenre());
        }
        if (title.getSubGenre() != null) {
            for (String genre : title.getSubGenre()) {
                genres.add(genre);
            }
        }
        return genres;
    }

    private static void storeRanking(OrmLiteOpenHelper helper, RankType type, RankResult.TopRanking ranking) throws Exception {
        if (ranking == null || ranking.getRankList() == null) {
            return;
        }
        for (RankTitle rank : ranking.getRankList()) {
            if (rank.getTitle() == null) {
                continue;
            }
            // createIfNotExists leaves a title already stored from the title list untouched and
            // only inserts a title that appears solely in a ranking.
            helper.getTitleDao().createIfNotExists(rank.getTitle());
            rank.setRankType(type.name());
            helper.getRankTitleDao().create(rank);
        }
    }

    private static <T> T fetch(int urlKey, Class<T> clazz, long timeoutSeconds) throws Exception {
        // The future is both the success and the error listener, so get returns the parsed body or
        // throws an ExecutionException carrying the Volley error. setRequest lets a cancelled
        // future cancel its request.
        RequestFuture<T> future = RequestFuture.newFuture();
        ApiGetRequest<T> request = new ApiGetRequest<>(UrlHelper.getUrl(urlKey), clazz, future, future);
        // Caching is off, so every sync reads the server rather than an earlier stored answer.
        request.setShouldCache(false);
        future.setRequest(request);
        RequestQueueManager.getInstance().add(request);
        return future.get(timeoutSeconds, TimeUnit.SECONDS);
    }

    /** The title list answer: {"titles": [...]}. */
    public static class TitleList {

        private List<WebtoonTitle> titles;

        public List<WebtoonTitle> getTitles() {
            return titles;
        }
    }
}

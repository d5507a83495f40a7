/*
 * Runs a title's downloaded-episode query off the main thread and delivers the rows to onResult on
 * the main thread. doInBackground calls loadInBackground, which filters by titleNo and the
 * not-deleted column, lets orderEpisodes add ordering, and runs the query. Any exception is logged
 * and becomes a null result.
 */
package com.naver.linewebtoon.download;

import android.os.AsyncTask;

import com.j256.ormlite.stmt.QueryBuilder;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.download.model.DownloadEpisode;

import java.util.List;

import logging.Logger;

/**
 * Loads the downloaded episodes of a title (params[0], the titleNo) that are not deleted, in the
 * order the subclass gives, and hands them to onResult on the main thread (null on a failure).
 */
public abstract class DownloadEpisodeTask extends AsyncTask<Object, Void, List<DownloadEpisode>> {

    @Override
    protected List<DownloadEpisode> doInBackground(Object... params) {
        try {
            return loadInBackground(params);
        } catch (Exception e) {
            Logger.warn(e);
            return null;
        }
    }

    protected List<DownloadEpisode> loadInBackground(Object... params) throws Exception {
        // params[0] must be a non-null Integer; anything else throws here, and the task then
        // delivers null.
        int titleNo = (Integer) params[0];
        QueryBuilder<DownloadEpisode, String> qb = getDatabaseHelper().getDownloadEpisodeDao().queryBuilder();
        qb.where().eq(DownloadEpisode.COLUMN_TITLE_NO, titleNo).and().eq(DownloadEpisode.COLUMN_DELETED, false);
        orderEpisodes(qb);
        return qb.query();
    }

    /**
     * Adds no ordering, so rows come back in the database's own order unless a subclass overrides
     * this.
     */
    protected void orderEpisodes(QueryBuilder<DownloadEpisode, String> qb) {
    }

    protected abstract OrmLiteOpenHelper getDatabaseHelper();

    @Override
    protected void onPostExecute(List<DownloadEpisode> episodes) {
        onResult(episodes);
    }

    protected abstract void onResult(List<DownloadEpisode> episodes);
}

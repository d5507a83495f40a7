/*
 * Queries the download table off the main thread and hands the rows to DownloadTabFragment on the
 * main thread. Only rows in the current content language that aren't flagged deleted are kept;
 * they are grouped by title number so each title gives one row, and ordered by download date,
 * newest first. A database error gives an empty list, so the tab shows its empty state rather than
 * failing.
 */
package com.naver.linewebtoon.my;

import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.download.model.DownloadEpisode;

import java.util.ArrayList;
import java.util.List;

import app.session.AppPreferences;
import logging.Logger;

/**
 * Reads the downloaded titles (one row a title, in the content language, not deleted), newest
 * download first, into the download tab.
 */
class DownloadLoadTask extends AsyncTask<Object, Void, List<DownloadEpisode>> {

    private final DownloadTabFragment fragment;

    DownloadLoadTask(DownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<DownloadEpisode> doInBackground(Object... params) {
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);
        try {
            QueryBuilder<DownloadEpisode, String> query = helper.getDownloadEpisodeDao().queryBuilder();
            // The language is compared by its enum name.
            query.where().eq(DownloadEpisode.COLUMN_CONTENT_LANGUAGE, AppPreferences.getInstance().getContentLanguage().name())
                    .and().eq(DownloadEpisode.COLUMN_DELETED, false);
            // Grouping without aggregates leaves one row per title.
            query.groupBy(DownloadEpisode.COLUMN_TITLE_NO);
            query.orderBy(DownloadEpisode.COLUMN_DOWNLOAD_DATE, false);
            return query.query();
        } catch (Exception e) {
            Logger.error(e);
            // Logged, then treated as no downloads.
            return new ArrayList<>();
        } finally {
            // Released in every case, including after the return above.
            OpenHelperManager.releaseHelper();
        }
    }

    @Override
    protected void onPostExecute(List<DownloadEpisode> episodes) {
        // A detached fragment's views and adapter are not touched.
        if (!fragment.isAdded()) {
            return;
        }
        // DownloadAdapter reads this field on each call, so the notify that follows shows the new
        // rows.
        fragment.episodes = episodes;
        fragment.adapter.notifyDataSetChanged();
        // Switches between the list and the empty message for the new count.
        fragment.updateEmptyView();
    }
}

/*
 * Queries the stored recent episodes off the main thread, then passes them to
 * RecentTabFragment.showEpisodes on the main thread in onPostExecute. RecentSaveTask starts one
 * after each delete.
 */
package com.naver.linewebtoon.my;

import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;

import java.util.ArrayList;
import java.util.List;

import app.session.AppPreferences;
import logging.Logger;

/**
 * Reads the episodes read, last read first (those of the app's language or of none), and hands
 * them to the recent tab.
 */
class RecentLoadTask extends AsyncTask<Object, Void, List<RecentEpisode>> {

    private final RecentTabFragment fragment;

    RecentLoadTask(RecentTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<RecentEpisode> doInBackground(Object... params) {
        // Each getHelper is paired with the releaseHelper in finally, which keeps the shared
        // helper's use count balanced on both success and failure.
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);
        try {
            QueryBuilder<RecentEpisode, String> query = helper.getRecentEpisodeDao().queryBuilder();
            // false means descending, so the newest readDate comes first.
            query.orderBy("readDate", false);
            // Rows whose language is null are kept alongside the current language.
            query.where().eq("language", AppPreferences.getInstance().getLanguage()).or().isNull("language");
            return query.query();
        } catch (Exception e) {
            Logger.error(e);
            // On any failure the error is logged and the tab gets an empty list rather than null.
            return new ArrayList<>();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    @Override
    protected void onPostExecute(List<RecentEpisode> episodes) {
        fragment.showEpisodes(episodes);
    }
}

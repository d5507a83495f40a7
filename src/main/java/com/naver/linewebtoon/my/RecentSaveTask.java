/*
 * Deletes the chosen rows off the main thread and, whatever happens, then starts a RecentLoadTask
 * so the tab shows what remains.
 */
package com.naver.linewebtoon.my;

import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;

import java.util.List;

import logging.Logger;

/** Deletes the chosen episodes from the episodes read, then reloads the recent tab. */
class RecentSaveTask extends AsyncTask<List<RecentEpisode>, Void, Void> {

    private final RecentTabFragment fragment;

    RecentSaveTask(RecentTabFragment fragment) {
        this.fragment = fragment;
    }

    @SafeVarargs
    @Override
    protected final Void doInBackground(List<RecentEpisode>... selections) {
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);
        try {
            // Only the first argument is used. A failure, including a call with no argument, is
            // caught below and only logged.
            helper.getRecentEpisodeDao().delete(selections[0]);
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs after both success and failure, so the tab always reloads from the database.
        new RecentLoadTask(fragment).executeOnExecutor(com.naver.linewebtoon.common.executor.TaskExecutors.getExecutor());
    }
}

/*
 * Runs the deletion off the main thread with an OrmLite helper taken from OpenHelperManager and
 * released in finally. Only the first argument list is read. For each entry, every row with its
 * title number is flagged deleted rather than removed, and that title's files are deleted. The
 * reload then runs on the main thread.
 */
package com.naver.linewebtoon.my;

import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.util.DownloadFileUtils;
import com.naver.linewebtoon.download.model.DownloadEpisode;

import java.util.List;

import logging.Logger;

/**
 * Deletes the chosen titles' downloads: every episode of each title is marked deleted and its
 * files removed; then the download tab is reloaded.
 */
class DownloadEpisodesTask extends AsyncTask<List<DownloadEpisode>, Void, Void> {

    private final DownloadTabFragment fragment;

    DownloadEpisodesTask(DownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @SafeVarargs
    @Override
    protected final Void doInBackground(List<DownloadEpisode>... selections) {
        OrmLiteOpenHelper helper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);
        try {
            // selections[0] is the list passed to execute.
            for (DownloadEpisode episode : selections[0]) {
                UpdateBuilder<DownloadEpisode, String> update = helper.getDownloadEpisodeDao().updateBuilder();
                // Matches on the title number, so one entry per title is enough to cover all its
                // episodes.
                update.where().eq(DownloadEpisode.COLUMN_TITLE_NO, episode.getTitleNo());
                update.updateColumnValue(DownloadEpisode.COLUMN_DELETED, true);
                update.update();
                DownloadFileUtils.deleteDownloadFiles(LineWebtoonApplication.getContext(), episode.getTitleNo());
            }
        } catch (Exception e) {
            // An exception ends the loop at that title; the reload after it still happens.
            Logger.error(e);
        } finally {
            // Each getHelper needs its releaseHelper, whatever the outcome.
            OpenHelperManager.releaseHelper();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Skips the reload when the fragment has left its activity by the time the work ends.
        if (fragment.isAdded()) {
            fragment.loadDownloads();
        }
    }
}

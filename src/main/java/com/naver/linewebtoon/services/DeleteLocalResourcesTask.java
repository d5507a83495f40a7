/*
 * Runs as an AsyncTask owned by LocalResourcesDeleteService, and the background step works through
 * the service's database helper. onPostExecute runs on the main thread, logs the count and stops
 * the service, so the service ends whether or not the deletion succeeded.
 */
package com.naver.linewebtoon.services;

import android.os.AsyncTask;

import com.j256.ormlite.dao.Dao;
import com.naver.linewebtoon.common.util.DownloadFileUtils;
import com.naver.linewebtoon.download.model.DownloadEpisode;

import java.sql.SQLException;
import java.util.List;

import app.session.AppPreferences;
import logging.Logger;

/**
 * Deletes, off the main thread, the downloaded episodes that the user removed (rows marked
 * deleted): their files that are left and their rows; then records when it ran and stops the
 * service.
 */
public class DeleteLocalResourcesTask extends AsyncTask<Void, Void, Integer> {

    private final LocalResourcesDeleteService service;

    public DeleteLocalResourcesTask(LocalResourcesDeleteService service) {
        this.service = service;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            Dao<DownloadEpisode, String> dao = service.getHelper().getDownloadEpisodeDao();
            // Only rows whose deleted column is true are taken; episodes still in use are
            // untouched.
            List<DownloadEpisode> removed = dao.queryForEq(DownloadEpisode.COLUMN_DELETED, true);
            for (DownloadEpisode episode : removed) {
                // Files go first and rows last; if the query or the row delete throws
                // SQLException, the rows stay marked and are found again on the next run.
                DownloadFileUtils.deleteEpisodeFiles(service, episode.getTitleNo(), episode.getEpisodeNo());
            }
            dao.delete(removed);
            // Set only when the row deletion went through; a SQLException skips it.
            AppPreferences.getInstance().setLastLocalResourceDeleteTime(System.currentTimeMillis());
            // The count of rows found: 3 marked episodes give 3, and a failure gives 0.
            return removed.size();
        } catch (SQLException e) {
            Logger.error(e);
            return 0;
        }
    }

    @Override
    protected void onPostExecute(Integer count) {
        Logger.debug("Deleted local resources: " + count);
        // Runs after a failure too, so the service never lingers.
        service.stopSelf();
    }
}

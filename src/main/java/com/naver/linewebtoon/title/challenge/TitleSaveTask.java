/*
 * Writes the page on a background thread in one OrmLite transaction. For a first page only, it
 * then re-reads the genre's cached rows and hands them to the adapter on the main thread. Later
 * pages are stored without refreshing the list.
 */
package com.naver.linewebtoon.title.challenge;

import android.os.AsyncTask;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.naver.linewebtoon.title.challenge.model.ChallengeTabTitle;

import java.util.List;

import logging.Logger;

/**
 * Keeps a page of a genre's challenge titles (params: the titles, and whether it is the first
 * page) in the offline cache, under the genre of the tab. A first page replaces the genre's
 * cached titles, which are then shown.
 */
class TitleSaveTask extends AsyncTask<Object, Void, List<ChallengeTabTitle>> {

    private final ChallengeTitlesFragment fragment;

    TitleSaveTask(ChallengeTitlesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<ChallengeTabTitle> doInBackground(Object... params) {
        final List<ChallengeTabTitle> titles = (List<ChallengeTabTitle>) params[0];
        // params must hold a list and a non-null Boolean; any other shape throws before the try
        // block and is not logged.
        final boolean firstPage = (Boolean) params[1];
        if (titles == null) {
            return null;
        }
        try {
            final Dao<ChallengeTabTitle, ?> dao = fragment.getDbHelper().getChallengeTabTitleDao();
            TransactionManager.callInTransaction(dao.getConnectionSource(), () -> {
                // The delete runs in the same transaction as the inserts, so a failed insert
                // restores the old first page instead of leaving the genre empty.
                if (firstPage) {
                    DeleteBuilder<ChallengeTabTitle, ?> delete = dao.deleteBuilder();
                    delete.where().eq(ChallengeTabTitle.COLUMN_GENRE, fragment.genre);
                    delete.delete();
                }
                for (ChallengeTabTitle title : titles) {
                    // Each title is stamped with the tab's genre, so a later first-page delete for
                    // that genre removes it.
                    title.setDisplayGenre(fragment.genre);
                    dao.create(title);
                }
                return null;
            });
        } catch (Exception e) {
            // Any failure returns null, so onPostExecute leaves the shown list as it is.
            Logger.error(e);
            return null;
        }
        return firstPage ? fragment.getTitlesFromDatabase() : null;
    }

    @Override
    protected void onPostExecute(List<ChallengeTabTitle> saved) {
        if (saved == null || !fragment.isAdded() || fragment.adapter == null) {
            return;
        }
        fragment.adapter.updateTitles(saved, false);
    }
}

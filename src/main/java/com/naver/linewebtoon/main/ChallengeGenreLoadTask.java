/*
 * Runs the genre-list request synchronously on the task's background thread by pairing a Volley
 * RequestFuture with a GsonRequest, then hands the result to the main thread. doInBackground
 * returns null for any failure: an exception, a timeout or a missing genre list. onPostExecute
 * turns null into the league's error page. A non-null list goes to updateGenres before
 * restoreSelectedTab, so the saved tab is looked up among the new genres.
 */
package com.naver.linewebtoon.main;

import android.os.AsyncTask;

import com.android.volley.toolbox.RequestFuture;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.GsonRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.title.genre.model.ChallengeGenreResult;
import com.naver.linewebtoon.title.genre.model.Genre;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import logging.Logger;

/**
 * Loads the challenge genres (the genre list's "challengeGenres") off the main thread and hands
 * them to the league's tabs, then reselects the saved genre; a failure shows the tab's error page.
 */
class ChallengeGenreLoadTask extends AsyncTask<Void, Void, List<Genre>> {

    private final ChallengeLeagueFragment league;

    ChallengeGenreLoadTask(ChallengeLeagueFragment league) {
        this.league = league;
    }

    @Override
    protected List<Genre> doInBackground(Void... voids) {
        RequestFuture<ChallengeGenreResult> future = RequestFuture.newFuture();
        GsonRequest<ChallengeGenreResult> request = new GsonRequest<>(UrlHelper.getUrl(R.id.api_genre_list),
                ChallengeGenreResult.class, future, future);
        request.setTag(league.trackingPage);
        // The future holds its request so that cancelling the future also cancels the request.
        future.setRequest(request);
        RequestQueueManager.getInstance().add(request);
        try {
            // Blocks this worker thread for at most 30 seconds. A timeout throws, lands in the
            // catch below and so yields null.
            ChallengeGenreResult result = future.get(30L, TimeUnit.SECONDS);
            if (result != null && result.getGenreList() != null && result.getGenreList().getGenres() != null) {
                // The task hands over its own copy of the list, not the parsed object's list.
                return new ArrayList<Genre>(result.getGenreList().getGenres());
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<Genre> genres) {
        // The fragment may have been detached or lost its view while the request ran. In that case
        // the result is dropped instead of touching a dead UI.
        if (!league.isAdded() || league.getView() == null) {
            return;
        }
        if (genres == null) {
            league.showErrorPage();
            return;
        }
        league.updateGenres(genres);
        league.restoreSelectedTab();
    }
}

/*
 * Reads the cached titles on the background thread, then applies them on the main thread through
 * updateTitles with restore on.
 */
package com.naver.linewebtoon.title.challenge;

import android.os.AsyncTask;
import android.view.View;

import com.naver.linewebtoon.common.util.CollectionUtils;
import com.naver.linewebtoon.title.challenge.model.ChallengeTabTitle;

import java.util.List;

/** Shows the genre's cached challenge titles, at the saved scroll position; none shows the empty view. */
class LoadTitlesTask extends AsyncTask<Void, Void, List<ChallengeTabTitle>> {

    private final ChallengeTitlesFragment fragment;

    LoadTitlesTask(ChallengeTitlesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<ChallengeTabTitle> doInBackground(Void... voids) {
        return fragment.getTitlesFromDatabase();
    }

    @Override
    protected void onPostExecute(List<ChallengeTabTitle> titles) {
        // The query can outlast the fragment's views, so the result is dropped for a detached
        // fragment or a missing adapter or empty view.
        if (!fragment.isAdded() || fragment.adapter == null || fragment.emptyView == null) {
            return;
        }
        fragment.adapter.updateTitles(titles, true);
        // Null and empty results both show the empty view.
        fragment.emptyView.setVisibility(CollectionUtils.isEmpty(titles) ? View.VISIBLE : View.GONE);
    }
}

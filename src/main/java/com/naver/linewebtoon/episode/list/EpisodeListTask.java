/*
 * Reads from the app's local ORMLite database which episodes of one title are marked read in the
 * current app language, and delivers their episode numbers to a listener. The query runs on a
 * background thread and the result arrives on the main thread. doInBackground takes the database
 * helper, runs the query, then releases the helper in every case; onPostExecute then hands the
 * list over.
 */
package com.naver.linewebtoon.episode.list;

import android.content.Context;
import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.episode.list.model.Episode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.session.AppPreferences;
import logging.Logger;

/**
 * Loads the numbers of the episodes of a title (params: titleNo, titleType) that the reader has
 * read, for the list to mark them.
 */
public class EpisodeListTask extends AsyncTask<Object, Integer, List<Integer>> {

	/**
	 * Weak references let a closed screen be collected while the query runs; a listener that has
	 * been collected simply gets no result.
	 */
	private final WeakReference<Context> contextRef;
	private final WeakReference<EpisodeListListener> listenerRef;

	public EpisodeListTask(Context context, EpisodeListListener listener) {
		contextRef = new WeakReference<>(context);
		listenerRef = new WeakReference<>(listener);
	}

	@Override
	protected List<Integer> doInBackground(Object... params) {
		int titleNo = (Integer) params[0];
		String titleType = (String) params[1];
		List<Integer> read = new ArrayList<>();
		OrmLiteOpenHelper helper = OpenHelperManager.getHelper(contextRef.get(), OrmLiteOpenHelper.class);
		try {
			for (Episode episode : helper.getEpisodeDao().queryBuilder().where()
					.eq(Episode.COLUMN_TITLE_NO, titleNo).and()
					.eq(Episode.COLUMN_TITLE_TYPE, titleType).and()
					.eq(Episode.COLUMN_LANGUAGE, AppPreferences.getInstance().getLanguage()).and()
					.eq(Episode.COLUMN_READ, true).query()) {
				read.add(episode.getEpisodeNo());
			}
		} catch (Exception e) {
			// On a failed query, the list holds whatever rows were added before the failure, often
			// none, and is still delivered.
			Logger.error(e);
		} finally {
			OpenHelperManager.releaseHelper();
		}
		return read;
	}

	@Override
	protected void onPostExecute(List<Integer> episodeNos) {
		// A cancelled task never reaches the listener, even when its result is finished.
		if (isCancelled()) {
			return;
		}
		EpisodeListListener listener = listenerRef.get();
		if (listener != null) {
			listener.setCheckedEpisodes(episodeNos);
		}
	}

	public interface EpisodeListListener {
		void setCheckedEpisodes(List<Integer> episodeNos);
	}
}

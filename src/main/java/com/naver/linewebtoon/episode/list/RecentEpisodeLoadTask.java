package com.naver.linewebtoon.episode.list;

import android.content.Context;
import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;

import app.session.AppPreferences;
import logging.Logger;

import java.lang.ref.WeakReference;

/**
 * Loads the stored recent episode for one episode id in the current app language, off the main
 * thread, and hands it to a callback.
 */
public class RecentEpisodeLoadTask extends AsyncTask<String, Integer, RecentEpisode> {
	/**
	 * Context and callback are held weakly so a pending task does not keep an activity or listener
	 * alive.
	 */
	private WeakReference<Context> contextRef;
	private WeakReference<RecentEpisodeCallback> callbackRef;

	public RecentEpisodeLoadTask(Context context, RecentEpisodeCallback callback) {
		contextRef = new WeakReference<>(context);
		callbackRef = new WeakReference<>(callback);
	}

	@Override
	protected RecentEpisode doInBackground(String... episodeId) {
		// Only the first argument is read; calling execute with no arguments throws here.
		String id = episodeId[0];
		OrmLiteOpenHelper helper = OpenHelperManager.getHelper(contextRef.get(), OrmLiteOpenHelper.class);
		try {
			return helper.getRecentEpisodeDao().queryBuilder().where().idEq(id).and()
					.eq("language", AppPreferences.getInstance().getLanguage()).queryForFirst();
		} catch (Exception e) {
			Logger.error(e);
		} finally {
			// Every getHelper call must be paired with one releaseHelper, so it runs in finally
			// even when the query fails.
			OpenHelperManager.releaseHelper();
		}

		return null;
	}

	@Override
	protected void onPostExecute(RecentEpisode recentEpisode) {
		// A cancelled task never reaches the callback, even with a result in hand.
		if (isCancelled()) {
			return;
		}

		RecentEpisodeCallback callback = callbackRef.get();
		if (callback != null) {
			callback.onRecentEpisodeLoaded(recentEpisode);
		}
	}

	public interface RecentEpisodeCallback {
		void onRecentEpisodeLoaded(RecentEpisode recentEpisode);
	}
}

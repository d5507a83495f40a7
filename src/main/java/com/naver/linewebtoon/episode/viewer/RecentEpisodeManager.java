package com.naver.linewebtoon.episode.viewer;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.preference.model.GenreStat;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;

import app.executor.AsyncTaskExecutors;
import app.session.AppPreferences;
import app.session.GenreStatManager;
import logging.Logger;

/**
 * Runs recent-episode database work on the secondary executor and reports back through the
 * listener.
 */
public class RecentEpisodeManager {

    private Context context;

	/**
	 * Only one listener; setting a new one replaces the old, and null silences callbacks.
	 */
	private RecentEpisodeCallback listener;

	public RecentEpisodeManager(Context context) {
        this.context = context;
    }

	public void fetchReadPosition(int titleNo, int episodeNo, String titleType) {
		ReadPositionTask readPositionTask = new ReadPositionTask();
        readPositionTask.executeOnExecutor(AsyncTaskExecutors.getSecondaryExecutor(), titleNo, episodeNo, titleType);
	}

	public void saveRecentEpisode(RecentEpisode recentEpisode, boolean needStat) {
		SaveRecentEpisodeTask saveRecentEpisodeTask = new SaveRecentEpisodeTask();
		saveRecentEpisodeTask.executeOnExecutor(AsyncTaskExecutors.getSecondaryExecutor(), recentEpisode, needStat);
	}

	public void setListener(RecentEpisodeCallback listener) {
		this.listener = listener;
	}

	public void updateReadPosition(int titleNo, int episodeNo, String titleType, int readPosition, int imageTotalCount) {
		WritePositionTask writePositionTask = new WritePositionTask();
		// Arguments are positional: titleNo, episodeNo, titleType, readPosition, imageTotalCount,
		// read back by index in WritePositionTask.
		writePositionTask.executeOnExecutor(AsyncTaskExecutors.getSecondaryExecutor(), titleNo, episodeNo, titleType, readPosition, imageTotalCount);
	}

	class ReadPositionTask extends AsyncTask<Object, Integer, Integer> {
		@Override
		protected Integer doInBackground(Object... params) {
			try {
				int titleNo = (Integer) params[0];
				int episodeNo = (Integer) params[1];
				String titleType = (String) params[2];

				OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
				QueryBuilder<RecentEpisode, String> qb = helper.getRecentEpisodeDao().queryBuilder();
				Where<RecentEpisode, String> where = qb.where();
				where.eq("titleNo", titleNo).and().eq("episodeNo", episodeNo).and().eq("titleType", titleType).and().eq("language", AppPreferences.getInstance().getLanguage());
				qb.limit(1L);
				RecentEpisode recentEpisode = qb.queryForFirst();

				if (recentEpisode != null) {
					Logger.info("[read] titleNo : %d, episodeNo : %d, position : %d", recentEpisode.getTitleNo(), recentEpisode.getEpisodeNo(), recentEpisode.getLastReadPosition());
					return recentEpisode.getLastReadPosition();
				}
			} catch (Exception e) {
				Logger.error(e);
			}
			// -1 means no saved position, whether the row is missing or the query threw.
			return -1;
		}

		@Override
		protected void onPostExecute(Integer readPosition) {
			if (listener != null) {
				listener.onReadPositionLoaded(readPosition);
			}
		}
	}

	/**
	 * Updates only existing rows; if no row matches, nothing is written and no row is created.
	 */
	class WritePositionTask extends AsyncTask<Object, Void, Void> {
		@Override
		protected Void doInBackground(Object... params) {
			try {
				int titleNo = (Integer) params[0];
				int episodeNo = (Integer) params[1];
				String titleType = (String) params[2];
				int readPosition = (Integer) params[3];
				// A missing or non-positive count leaves total_service_count unchanged.
				int totalImageCount = params.length < 5 ? 0 : (Integer) params[4];

				OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
				UpdateBuilder<RecentEpisode, String> ub = helper.getRecentEpisodeDao().updateBuilder();
                ub.updateColumnValue("lastReadPosition", readPosition);
                if (totalImageCount > 0)
                    ub.updateColumnValue("total_service_count", totalImageCount);
                Where<RecentEpisode, String> where = ub.where();
                where.eq("titleNo", titleNo).and().eq("episodeNo", episodeNo).and().eq("titleType", titleType).and().eq("language", AppPreferences.getInstance().getLanguage());
                ub.update();
				Logger.info("[write] titleNo : %d, episodeNo : %d, position : %d", titleNo, episodeNo, readPosition);
			} catch (Exception e) {
				Logger.error(e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Broadcast is sent even when the update failed, since exceptions are only logged.
			LocalBroadcastManager.getInstance(LineWebtoonApplication.getContext()).sendBroadcast(new Intent("read_recent_action"));
		}
	}

	class SaveRecentEpisodeTask extends AsyncTask<Object, Integer, RecentEpisode> {
		@Override
		protected RecentEpisode doInBackground(Object... params) {
			RecentEpisode recentEpisode = (RecentEpisode) params[0];
            boolean needStat = (Boolean)(params[1]);
			try {
				OrmLiteOpenHelper helper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
				Dao<RecentEpisode, String> dao = helper.getRecentEpisodeDao();

				QueryBuilder<RecentEpisode, String> qb = helper.getRecentEpisodeDao().queryBuilder();
				Where<RecentEpisode, String> where = qb.where();
        where.eq("titleNo", recentEpisode.getTitleNo()).and().eq("episodeNo", recentEpisode.getEpisodeNo());
				qb.limit(1L);
				RecentEpisode p = qb.queryForFirst();

				recentEpisode.setType(1);
				// Keeps the stored read position so re-saving the episode does not reset it; new
				// rows start at -1.
				recentEpisode.setLastReadPosition(p == null ? -1 : p.getLastReadPosition());

				Dao.CreateOrUpdateStatus createOrUpdateStatus = dao.createOrUpdate(recentEpisode);

				Logger.info("update recent episode. isCreated : %b, isUpdated : %b", createOrUpdateStatus.isCreated(), createOrUpdateStatus.isUpdated());

				Intent push = new Intent("episodeView");
				push.putExtra("titleNo", recentEpisode.getTitleNo());
				push.putExtra("episodeSeq", recentEpisode.getEpisodeSeq());
				push.putExtra("episode", recentEpisode);
				LocalBroadcastManager.getInstance(LineWebtoonApplication.getContext()).sendBroadcast(push);
                // Genre stats are recorded only when the caller asks and the episode has a genre
                // code.
                if (recentEpisode.getGenreCode() != null && needStat) {
                    GenreStat lastGS = GenreStatManager.getInstance().recordReadEpisode(recentEpisode);
                    helper.getGenreStatDao().createOrUpdate(lastGS);
                }

			} catch (Exception e) {
				Logger.warn(e);
			}
			// Returned even if saving failed, so onPostExecute still notifies the listener and
			// broadcasts.
			return recentEpisode;
		}

		@Override
		protected void onPostExecute(RecentEpisode result) {
			if (listener != null)
				listener.onRecentEpisodeSaved();
			LocalBroadcastManager.getInstance(LineWebtoonApplication.getContext()).sendBroadcast(new Intent("read_recent_action"));
		}
	}
}

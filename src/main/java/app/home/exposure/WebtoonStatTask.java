package app.home.exposure;

import android.os.AsyncTask;

import com.naver.linewebtoon.cn.statistics.model.WebtoonStat;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

import logging.Logger;

/**
 * The caller passes (OrmLiteOpenHelper, T, EpisodeViewerData) in that order.
 */
public class WebtoonStatTask<T extends WebtoonStat.EpisodeReadComplete> extends AsyncTask<Object, Integer, T> {

    public interface Callback2<T> {
        public void onResult(T data);
    }

    private Callback2<T> callback;

    public WebtoonStatTask(Callback2<T> callback2) {
        this.callback = callback2;
    }

    @Override
    protected T doInBackground(Object... objects) {
        try {
            OrmLiteOpenHelper helper = (OrmLiteOpenHelper) objects[0];
            // The cast is unchecked, so a wrong type fails inside the try and the task yields
            // null.
            T complete = (T) objects[1];
            EpisodeViewerData viewerData = (EpisodeViewerData) objects[2];
            // A count of zero rows for the title means the title is read for the first time.
            long titleCount = helper.getEpisodeDao().queryBuilder().where().eq("titleNo", viewerData.getTitleNo()).countOf();
            long epCount = helper.getEpisodeDao().queryBuilder().where().eq("titleNo", viewerData.getTitleNo()).and().eq("episodeNo", viewerData.getEpisodeNo()).countOf();
            // A matching download row marks the episode as downloaded.
            long downCount = helper.getDownloadEpisodeDao().queryBuilder().where().eq("titleNo", viewerData.getTitleNo()).and().eq("episodeNo", viewerData.getEpisodeNo()).countOf();
            Logger.log("episodeRead : " + titleCount + ", " + epCount + "," + downCount);
            complete.setTitle_is_first_read(titleCount <= 0);
            complete.setEpisode_is_first_read(epCount <= 0);
            complete.setIs_downloaded(downCount > 0);
            complete.setEpisode_is_updated_today(viewerData.isUpdated());
            return complete;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(T t) {

        // Runs on the main thread; the callback must handle a null result.
        if (callback != null) {
            callback.onResult(t);
        }

    }
}

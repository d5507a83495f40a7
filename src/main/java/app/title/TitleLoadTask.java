package app.title;

import android.content.Context;
import android.os.AsyncTask;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.enums.WeekDay;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import logging.Logger;

import com.android.volley.toolbox.RequestFuture;

import com.naver.linewebtoon.common.volley.RequestQueueManager;

/**
 * Loads one title from the API and fills in its update weekdays. Context and callback are held
 * weakly, so a pending task does not keep a closed screen or its listener alive.
 */
public class TitleLoadTask extends AsyncTask<Integer, Integer, WebtoonTitle> {
    protected String requestTag;
    private final WeakReference<Context> contextRef;
    private WeakReference<TitleLoadCallback> listenerRef;
    private Exception loadError;
    private OrmLiteOpenHelper dbHelper;

    public TitleLoadTask(Context context, TitleLoadCallback callback) {
        contextRef = new WeakReference<>(context);
        listenerRef = new WeakReference<>(callback);
    }

    public TitleLoadTask(Context context, TitleLoadCallback callback, String tag) {
        this(context, callback);
        requestTag = tag;
    }

    private WebtoonTitle loadTitleFromDb(int titleNo) throws SQLException {
        Dao<WebtoonTitle, Integer> titleDao = dbHelper.getTitleDao();
        QueryBuilder<WebtoonTitle, Integer> qb = titleDao.queryBuilder();
        Where<WebtoonTitle, Integer> where = qb.where();
        where.idEq(titleNo);
        return qb.queryForFirst();
    }

    private WebtoonTitle fetchTitleInfo(int titleNo)
            throws InterruptedException, ExecutionException, TimeoutException {
        RequestFuture<WebtoonTitle.TitleInfoWrapper> future = RequestFuture.newFuture();
        ApiGetRequest request =
                new ApiGetRequest(
                        UrlHelper.getUrl(R.id.api_title_info, titleNo),
                        WebtoonTitle.TitleInfoWrapper.class,
                        future,
                        future);
        request.setTag(requestTag);
        request.setApiVersion(3);
        request.setShouldCache(false);
        future.setRequest(request);
        RequestQueueManager.getInstance().add(request);
        // Blocks this background thread for up to 30 seconds. A timeout throws TimeoutException,
        // which doInBackground catches and reports through onTitleLoadFailed.
        WebtoonTitle.TitleInfoWrapper result = future.get(30, TimeUnit.SECONDS);
        return result.getTitleInfo();
    }

    @Override
    protected WebtoonTitle doInBackground(Integer... args) {
        int titleNo = args[0];
        WebtoonTitle webtoon = null;
        // Title numbers below 1 are rejected before any network or database work. The error
        // reaches the callback as a failure.
        if (titleNo < 1) {
            loadError = new IllegalArgumentException("invalid titleNo " + titleNo);
            return null;
        }
        Context context = contextRef.get();
        // If the context was already collected, this returns null without setting loadError. The
        // callback then receives onTitleLoaded(null), not a failure.
        if (context == null) {
            return webtoon;
        }
        dbHelper = OpenHelperManager.getHelper(context, OrmLiteOpenHelper.class);
        try {
            webtoon = fetchTitleInfo(titleNo);
            String[] updateDays = WeekDay.getUpdateWeekdays(webtoon.getUpdateKey());
            // With no weekdays derivable from the update key, the weekday stored in the local
            // database is kept. A null stored value leaves the fetched title unchanged.
            if (updateDays == null || updateDays.length == 0) {
                WebtoonTitle webtoonFromDB = loadTitleFromDb(titleNo);
                if (webtoonFromDB != null && webtoonFromDB.getWeekday() != null) {
                    webtoon.setWeekday(webtoonFromDB.getWeekday());
                }
            } else {
                webtoon.setWeekday(updateDays);
            }
        } catch (Exception e) {
            loadError = e;
            logging.Logger.error(e);
        }
        return webtoon;
    }

    @Override
    protected void onPostExecute(WebtoonTitle webtoon) {
        // A cancelled task notifies nobody.
        if (isCancelled()) {
            return;
        }
        TitleLoadCallback callback = listenerRef.get();
        if (callback != null) {
            // loadError takes precedence over the result. A null title with no error is still
            // delivered as success.
            if (loadError == null) {
                callback.onTitleLoaded(webtoon);
            } else {
                callback.onTitleLoadFailed(loadError);
            }
        }
    }

    public interface TitleLoadCallback {
        void onTitleLoaded(WebtoonTitle webtoon);

        void onTitleLoadFailed(Exception error);
    }
}

package com.naver.linewebtoon.my.model;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.config.ContentLanguage;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.util.DownloadFileUtils;
import com.naver.linewebtoon.download.model.DownloadEpisode;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModelComposite;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import app.session.AppPreferences;

import display.RxSchedulers;

/**
 * Model for the downloaded-titles screen, which reads and soft-deletes DownloadEpisode rows
 * through OrmLite.
 */
public class TempDownloadFragmentModel extends BaseRequestModelComposite {

    public static final String METHOD_REQUEST_LIST = "requestList";
    public static final String METHOD_REMOVE_LIST = "removeList";

    public static final String PARAMETER_REMOVE_PART = "removePart";

    @Override
    protected Disposable request(Map params, final BaseRequestCallback requestCallback, final String offerId) {
        if (offerId.equals(METHOD_REQUEST_LIST)) {
            // Runs the database work in the emitter so RxSchedulers decides the thread; the
            // emitter never calls onComplete.
            return Flowable.create((FlowableEmitter<List<DownloadEpisode>> e) -> {
                List<DownloadEpisode> data = null;
                OrmLiteOpenHelper helper = null;
                try {
                    helper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);
                    QueryBuilder<DownloadEpisode, String> queryBuilder = helper.getDownloadEpisodeDao().queryBuilder();
                    ContentLanguage contentLanguage = AppPreferences.getInstance().getContentLanguage();

                    // Only rows in the current content language that are not flagged deleted are
                    // listed.
                    queryBuilder.where().eq("contentLanguage", contentLanguage.name()).and().eq("deleted", false);
                    // Grouping by titleNo yields one row per title rather than one per episode.
                    queryBuilder.groupBy("titleNo");
                    // Newest downloads come first.
                    queryBuilder.orderBy("downloadDate", false);
                    queryBuilder.query();

                    // The query is run again here, and only this second result is kept.
                    data = queryBuilder.query();
                } catch (Exception ex) {
                    // on failure the helper is not released and the result stays null
                    e.onNext(data);
                    // A failure reaches the callback as onResponse with null, not as
                    // onErrorResponse.
                    return;
                }
                // The helper is released only on the success path.
                OpenHelperManager.releaseHelper();
                e.onNext(data);
            }, BackpressureStrategy.BUFFER).compose(RxSchedulers.flowableSchedulers())
                    .subscribe(data -> {
                        if (requestCallback != null) {
                            requestCallback.onResponse(data);
                        }
                    }, error -> {
                        if (requestCallback != null) {
                            requestCallback.onErrorResponse(error);
                        }
                    });
        } else if (offerId.equals(METHOD_REMOVE_LIST)) {
            // removePart must be non-null, or the loop throws inside the emitter and true is still
            // reported.
            List<DownloadEpisode> removePart = (List<DownloadEpisode>) params.get(PARAMETER_REMOVE_PART);
            return Flowable.create((FlowableEmitter<Boolean> e) -> {
                OrmLiteOpenHelper helper = null;
                try {
                    helper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);
                    Dao<DownloadEpisode, String> dao = helper.getDownloadEpisodeDao();
                    for (DownloadEpisode downloadEpisode : removePart) {
                        UpdateBuilder<DownloadEpisode, String> updateBuilder = dao.updateBuilder();
                        // Every episode row of the title is marked deleted, not just the one in
                        // the list.
                        updateBuilder.where().eq("titleNo", downloadEpisode.getTitleNo());
                        updateBuilder.updateColumnValue("deleted", true);
                        updateBuilder.update();
                        //同时删除下载文件
                        DownloadFileUtils.deleteDownloadFiles(LineWebtoonApplication.getContext(), downloadEpisode.getTitleNo());
                    }
                } catch (Exception ex) {
                    // True is emitted even when the update or file deletion fails, and titles
                    // after the failing one are skipped.
                    e.onNext(true);
                    return;
                }
                OpenHelperManager.releaseHelper();
                e.onNext(true);
            }, BackpressureStrategy.BUFFER)
                    .compose(RxSchedulers.flowableSchedulers())
                    .subscribe(data -> {
                        if (requestCallback != null) {
                            requestCallback.onResponse(data);
                        }
                    }, error -> {
                        if (requestCallback != null) {
                            requestCallback.onErrorResponse(error);
                        }
                    });
        }
        return null;
    }
}

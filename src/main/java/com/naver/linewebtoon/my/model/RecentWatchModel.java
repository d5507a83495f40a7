package com.naver.linewebtoon.my.model;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;

import app.session.AppPreferences;

import display.RxSchedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the local recent-episode history; the parameter map is unused and may be null.
 */
public class RecentWatchModel extends BaseRequestModel<List<RecentEpisode>> {
    @Override
    protected Disposable request(Map<String, Object> objectMap, final BaseRequestCallback<List<RecentEpisode>> callback, String userTag) {

        // Emits exactly one list: the query result, or an empty list if anything fails.
        return Flowable.<List<RecentEpisode>>create(e -> {
            List recentEpisodeList = new ArrayList();

            try {
                OrmLiteOpenHelper ormLiteOpenHelper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);

                QueryBuilder<RecentEpisode, String> queryBuilder = ormLiteOpenHelper.getRecentEpisodeDao().queryBuilder();

                // 按阅读时间倒序，只取当前语言或未设置语言的记录
                queryBuilder.orderBy("readDate", false);
                // The filter keeps rows in the current app language plus rows saved with no
                // language. Rows in other languages are hidden.
                queryBuilder.where().eq("language", AppPreferences.getInstance().getLanguage())
                        .or().isNull("language");

                recentEpisodeList = queryBuilder.query();
            } catch (Exception e1) {
                e.onNext(recentEpisodeList);
                return;
            }
            // Release matches the getHelper above and runs only when the query succeeds.
            OpenHelperManager.releaseHelper();
            e.onNext(recentEpisodeList);
        }, BackpressureStrategy.BUFFER)
                .compose(RxSchedulers.<List<RecentEpisode>>flowableSchedulers())
                .subscribe(list -> {
                            if (callback != null) {
                                callback.onResponse(list);
                            }
                        },
                        throwable -> {
                            if (callback != null) {
                                callback.onErrorResponse(throwable);
                            }
                        });
    }


}

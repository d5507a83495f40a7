package com.naver.linewebtoon.my.model;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;

import display.RxSchedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * <p>Description:删除最近阅读列表</p>
 */

public class RecentWatchDeleteModel extends BaseRequestModel<Integer> {
    /**
     * Map key whose value must be a List of RecentEpisode rows to remove.
     */
    public static final String REQUEST_KET = "RecentWatchDeleteModel";

    /**
     * Deletes the given recent-episode rows and reports how many were removed.
     */
    @Override
    protected Disposable request(Map<String, Object> objectMap, final BaseRequestCallback<Integer> callback, String userTag) {
        // Unchecked cast: any other value type fails only when used. A null objectMap throws
        // NullPointerException before the Flowable is built.
        List<RecentEpisode> deleteIdList = (List<RecentEpisode>) objectMap.get(REQUEST_KET);

        // BUFFER keeps the single count until the subscriber on the scheduler is ready.
        return Flowable.<Integer>create(e -> {
            int sum = 0;

            try {
                OrmLiteOpenHelper ormLiteOpenHelper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);

                sum = ormLiteOpenHelper.getRecentEpisodeDao().delete(deleteIdList);
            } catch (Exception e1) {
                e.onNext(sum);
                return;
            }
            // The helper is released only on the success path, after getHelper's reference was
            // taken.
            OpenHelperManager.releaseHelper();
            e.onNext(sum);
        }, BackpressureStrategy.BUFFER)
                .compose(RxSchedulers.<Integer>flowableSchedulers())
                .subscribe(integer -> {
                            if (callback != null) {
                                callback.onResponse(integer);
                            }
                        },
                        throwable -> {
                            if (callback != null) {
                                callback.onErrorResponse(throwable);
                            }
                        });
    }


}

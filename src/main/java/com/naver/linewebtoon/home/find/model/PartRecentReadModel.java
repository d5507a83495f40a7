package com.naver.linewebtoon.home.find.model;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode;
import com.naver.linewebtoon.home.find.model.bean.BenefitItemBean;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.mvpbase.model.BaseRequestModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import display.RxSchedulers;

/**
 * Fills each item of the list given through setDataList with the time its title was last read,
 * taken from the local recent-episode table.
 */
public class PartRecentReadModel extends BaseRequestModel<List<BenefitItemBean>> {

    private List<BenefitItemBean> _dataList;

    @Override
    protected Disposable request(Map<String, Object> parms, BaseRequestCallback<List<BenefitItemBean>> callback, String tag) {
        return Flowable.create(new FlowableOnSubscribe<List<BenefitItemBean>>() {
                    @Override
                    public void subscribe(FlowableEmitter<List<BenefitItemBean>> emitter) {
                        boolean helperAcquired = false;
                        try {
                            // An empty or null list skips the database entirely and emits an empty
                            // list instead.
                            if (!ListUtils.isEmpty(_dataList)) {

                                OrmLiteOpenHelper openHelper = OpenHelperManager.getHelper(LineWebtoonApplication.getContext(), OrmLiteOpenHelper.class);

                                for (BenefitItemBean infoBean : _dataList) {
                                    // One query per item; the first matching row supplies the read
                                    // date, so rows are not ordered by date here.
                                    QueryBuilder<RecentEpisode, String> queryBuilder = openHelper.getRecentEpisodeDao().queryBuilder();
                                    queryBuilder.where().eq("titleNo", infoBean.getTitleNo());

                                    List<RecentEpisode> recentQueryList = queryBuilder.query();
                                    if (ListUtils.isEmpty(recentQueryList)) {
                                        // never read, nothing to update
                                        continue;
                                    }

                                    // Items whose title has no recent-episode row keep their
                                    // previous value, which is zero for a freshly built bean.
                                    infoBean.setLastReadTimeMillions(recentQueryList.get(0).getReadDate().getTime());
                                }
                                // Set only after the loop finishes, so a query failure inside the
                                // loop skips releaseHelper below.
                                helperAcquired = true;

                            } else {
                                _dataList = new ArrayList<>();
                            }

                        } catch (Exception e) {
                            // on a query failure the list is emitted without read times
                        }
                        if (helperAcquired) {
                            OpenHelperManager.releaseHelper();
                        }
                        // Emitted even after a failure, so callers always get the list, possibly
                        // with some read times missing.
                        emitter.onNext(_dataList);
                    }
                }, BackpressureStrategy.BUFFER)
                .compose(RxSchedulers.<List<BenefitItemBean>>flowableSchedulers())
                .subscribe(new Consumer<List<BenefitItemBean>>() {
                               @Override
                               public void accept(List<BenefitItemBean> listBaseResultList) {
                                   if (callback != null) {
                                       // Delivers the field, not the emitted value; a setDataList
                                       // call made before this runs changes what is delivered.
                                       callback.onResponse(_dataList);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                if (callback != null) {
                                    callback.onErrorResponse(throwable);
                                }
                            }
                        });
    }

    public void setDataList(List<BenefitItemBean> dataList) {
        this._dataList = dataList;
    }
}

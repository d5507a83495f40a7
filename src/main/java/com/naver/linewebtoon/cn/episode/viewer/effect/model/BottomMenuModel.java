package com.naver.linewebtoon.cn.episode.viewer.effect.model;

import com.naver.linewebtoon.base.bean.RxBaseResponse2;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.network2.ServiceFactory;

/**
 * Loads the bottom menu comment summary for one episode and passes the data to the callback on the
 * main thread.
 */
public class BottomMenuModel extends BaseRequestModel<CommentDatas> {

    private Disposable bottomMenuCommentInfoDisposable;

    public void bottomMenuCommentInfo(int titleNo, int episodeNo) {
        // Any earlier request is disposed, so only the latest title and episode reaches the
        // callback.
        dispose(bottomMenuCommentInfoDisposable);
        bottomMenuCommentInfoDisposable = ServiceFactory.createService(BottomMenuRepository.class)
                .bottomMenuCommentInfo(titleNo, episodeNo, 1)
                .map(RxBaseResponse2::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // A null callback silently drops the result instead of failing.
                    if (callback != null) {
                        callback.onResponse(data);
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onErrorResponse(throwable);
                    }
                });
    }


    @Override
    public void release() {
        // Stops a pending request so that no callback fires after release.
        dispose(bottomMenuCommentInfoDisposable);
    }
}

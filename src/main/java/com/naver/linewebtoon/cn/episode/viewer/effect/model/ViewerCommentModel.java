package com.naver.linewebtoon.cn.episode.viewer.effect.model;

import app.request.CommentActionResult;

import com.naver.linewebtoon.base.bean.RxBaseResponse2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.network2.ServiceFactory;

/**
 * Two requests share one callback and one response type. The receiver cannot tell from the type
 * alone whether a report result or a vote result arrived.
 */
public class ViewerCommentModel extends BaseRequestModel<RxBaseResponse2<CommentActionResult>> {

    private Disposable viewerCommentDispose;
    private Disposable commentVoteDispose;

    public void bottomMenuCommentInfo(String postNo) {
        // Each request kind disposes only its own previous call. A report and a vote can therefore
        // be in flight together, and both deliver to the callback.
        dispose(viewerCommentDispose);
        viewerCommentDispose = ServiceFactory.createService(ViewerCommentRepository.class)
                .getCommentReportResult(postNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (callback != null) {
                        callback.onResponse(data);
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onErrorResponse(throwable);
                    }
                });
    }

    public void commentVoteRequest(String postNo, int voteType, int titleNo, String channelId){
        // Repeated votes cancel the earlier pending one, so only the last vote's outcome is
        // delivered. Disposing does not stop a request that was already sent.
        dispose(commentVoteDispose);
        commentVoteDispose =  ServiceFactory.createService(ViewerCommentRepository.class)
                .commentVoteRequest(postNo, voteType, titleNo, channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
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
        // Both requests are disposed, so neither callback can run after release.
        dispose(viewerCommentDispose);
        dispose(commentVoteDispose);
    }
}

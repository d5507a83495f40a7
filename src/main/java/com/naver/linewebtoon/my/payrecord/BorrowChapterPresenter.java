/*
 * Drives BorrowChapterActivity's list. load shows the spinner, fetches the title's episodes, keeps
 * those bought or borrowed, and ends with either showChapters or showError, hiding the spinner
 * first in both cases. destroy cancels the request in flight so no callback reaches the activity
 * afterwards.
 */
package com.naver.linewebtoon.my.payrecord;

import com.naver.linewebtoon.cn.episode.model.EpisodeItem;
import com.naver.linewebtoon.customize.BasePresenter;
import com.naver.linewebtoon.my.BorrowChapterActivity;
import com.naver.linewebtoon.my.model.net.BorrowChapterService;

import java.util.ArrayList;
import java.util.List;

import app.network2.ServiceFactory;
import display.RxSchedulers;
import io.reactivex.disposables.Disposable;

/** Loads the episodes of one title that the reader bought or borrowed. */
public class BorrowChapterPresenter implements BasePresenter {

    private final BorrowChapterActivity view;
    /**
     * Holds only the latest load, so a second load replaces the first handle.
     */
    private Disposable disposable;

    public BorrowChapterPresenter(BorrowChapterActivity view) {
        this.view = view;
    }

    public void load(int titleNo) {
        view.showLoading();
        disposable = ServiceFactory.createService(BorrowChapterService.class)
                .getEpisodeList(titleNo)
                .map(response -> {
                    List<EpisodeItem> chapters = new ArrayList<>();
                    // A null episode list throws here and takes the error path below.
                    for (EpisodeItem item : response.getMessage().getResult().getEpisodeList()) {
                        // Keeps the list order. For example, episodes 1 (bought), 2 (neither) and
                        // 3 (borrowed) give [1, 3]; none of either kind gives an empty list, not
                        // an error.
                        if (item.isPurchased() || item.isBorrowed()) {
                            chapters.add(item);
                        }
                    }
                    return chapters;
                })
                .compose(RxSchedulers.flowableSchedulers())
                .subscribe(chapters -> {
                    view.hideLoading();
                    view.showChapters(chapters);
                }, error -> {
                    view.hideLoading();
                    // Null is passed, so the activity decides what message to show.
                    view.showError(null);
                });
    }

    /**
     * No work on pause or resume. The request is stopped only in destroy.
     */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}

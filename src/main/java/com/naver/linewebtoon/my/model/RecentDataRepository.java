/*
 * Fetches ranking data for a list of title numbers and hands the mapped result to the listener.
 */
package com.naver.linewebtoon.my.model;

import com.naver.linewebtoon.my.model.net.RecentFragmentDataService;

import java.util.List;

import app.network2.ServiceFactory;
import display.RxSchedulers;

/**
 * What other readers of the recently read titles watch: the top ranking for those titles, handed
 * to the listener on the main thread; nothing is handed on an error.
 */
public class RecentDataRepository {

    /**
     * Sent as the request's count, so at most this many ranked titles are asked for.
     */
    private static final int RESPONSE_TITLE_COUNT = 3;

    public void loadRecentRankData(RecentRankDataListener listener, List<Integer> titleNoList) {
        // An empty error handler keeps a failed request from reaching RxJava's global error
        // handler. The listener simply gets no call.
        ServiceFactory.createService(RecentFragmentDataService.class)
                .getRecentRankData(RESPONSE_TITLE_COUNT, titleNoList)
                .map(response -> response.getMessage().getResult())
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(listener::onResult, error -> {
                });
    }
}

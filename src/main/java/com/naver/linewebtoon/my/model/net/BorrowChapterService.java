/*
 * Retrofit declaration of the episode list endpoint. It returns the whole list;
 * BorrowChapterPresenter keeps only the purchased or borrowed episodes.
 */
package com.naver.linewebtoon.my.model.net;

import com.naver.linewebtoon.cn.episode.model.EpisodeListResult;
import com.naver.linewebtoon.home.model.bean.HomeResponse;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The episodes of a title, with the reader's purchased and borrowed marks. */
public interface BorrowChapterService {
    /**
     * One request per title, emitted as a single wrapped result.
     */
    @GET("app/episode/list/v6")
    Flowable<HomeResponse<EpisodeListResult>> getEpisodeList(@Query("titleNo") int titleNo);
}

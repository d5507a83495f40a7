/*
 * Retrofit builds the implementation: getNovelDaily sends a GET to novel/list/daily against its
 * base URL, so sortKey MANA gives novel/list/daily?sortKey=MANA, and emits the wrapped novel list.
 */
package com.naver.linewebtoon.title.daily.model;

import com.naver.linewebtoon.base.bean.RxBaseResponse;
import com.naver.linewebtoon.title.rank.model.NovelRankResult;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** Retrofit endpoint of the novel daily page: the novels in the chosen sort. */
public interface NovelDailyService {

    @GET("novel/list/daily")
    Flowable<RxBaseResponse<List<NovelRankResult>>> getNovelDaily(@Query("sortKey") String sortKey);
}
